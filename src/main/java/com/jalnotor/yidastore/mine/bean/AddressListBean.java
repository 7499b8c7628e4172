/*
 * Holds the parsed reply of the address list: the default address id and the addresses. Each
 * address has a receiver name, a phone number and four address parts kept as separate strings.
 * Only getters are declared, so the values come from deserialization.
 */
package com.jalnotor.yidastore.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the address list: the addresses and the id of the default one (0 for none).
 */
public class AddressListBean {
    /**
     * Matches the id of one ListBean when a default address exists.
     */
    private int addressId;
    private List<ListBean> list;

    public int getAddressId() {
        return addressId;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so a single address can be put in an Intent or Bundle as a whole.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String receiverName;
        private String receiverPhone;
        private String addrProvince;
        private String addrCity;
        private String addrArea;
        private String addrDetail;

        public int getId() {
            return id;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrArea() {
            return addrArea;
        }

        public String getAddrDetail() {
            return addrDetail;
        }
    }
}

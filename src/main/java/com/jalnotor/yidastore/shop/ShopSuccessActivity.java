// TEMP-SKELETON (issue 7 writes the real screen): lets other screens name this class meanwhile.
package com.jalnotor.yidastore.shop;

import androidx.appcompat.app.AppCompatActivity;

public class ShopSuccessActivity extends AppCompatActivity {
}

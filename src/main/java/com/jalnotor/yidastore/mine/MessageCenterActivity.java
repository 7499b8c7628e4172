// TEMP-SKELETON (issue 11 writes the real screen): lets other screens name this class meanwhile.
package com.jalnotor.yidastore.mine;

import androidx.appcompat.app.AppCompatActivity;

public class MessageCenterActivity extends AppCompatActivity {
}

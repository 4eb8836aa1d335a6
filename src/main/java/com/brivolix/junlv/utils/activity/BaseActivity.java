/*
 * Base activity that the app's screens extend, adding restart handling, a two-step exit and a
 * login prompt. onCreate stores the activity as mContext and, when AppStatusManager reports status
 * -1, calls protectApp to start IndexActivity. onBackPressed needs two presses within 2.5 seconds
 * to exit when the top activity is FirstActivity, and just finishes any other activity. The first
 * press sets isFirst to false and posts message 100. baseHandler then sets isFirst back to true.
 * checkBean shows a login dialog that closes the activities listed in WholeConfig.FragmentOList.
 */
package com.brivolix.junlv.utils.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.brivolix.junlv.App;
import com.brivolix.junlv.IndexActivity;
import com.brivolix.junlv.activity.LogOnActivity;
import com.brivolix.junlv.utils.AppStatusManager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.config.WholeConfig;

import java.util.List;

public class BaseActivity extends AppCompatActivity {

    public Context mContext;
    private String TAG = "TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // -1: the app process was force-killed
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            Log.e(TAG,"STATUS_FORCE_KILLED");
            protectApp();
        }
    }

    /**
     * Handles the 2500 ms message that onBackPressed posts after the first press, so a later
     * single press warns again instead of exiting.
     */
    private Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                isFirst = true;
            }
        }
    };

    /**
     * Shared by onBackPressed and baseHandler; true means the next back press on FirstActivity
     * only shows the exit toast.
     */
    public boolean isFirst = true;

    @Override
    public void onBackPressed() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task's top activity is checked, by the text after its last dot, e.g.
        // "a.b.FirstActivity" gives "FirstActivity".
        ActivityManager.RunningTaskInfo sysInfo = am.getRunningTasks(1).get(0);
        String currentActivity = sysInfo.topActivity.getClassName();
        String currentActivityName = currentActivity.substring(currentActivity.lastIndexOf(".") + 1, currentActivity.length());
        if (currentActivityName.equals("FirstActivity")) {
            if (isFirst) {
                isFirst = false;
                Toast.makeText(this, MResource.getStringResByName(this, "app_exit"), Toast.LENGTH_SHORT).show();
                baseHandler.sendEmptyMessageDelayed(100, 2500);
            } else {
                // Reached only by a second press before message 100 arrives; the process is then
                // ended outright.
                App.getInstance().exit();
                System.exit(0);
            }
        } else {
            finish();
        }
    }

    /**
     * Returns true only when the top task's top and base activity share a class whose simple name is
     * "TransDetails" or "ProfitDetailsActivity".
     */
    public boolean checkMain() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
        String className = info.get(0).topActivity.getClassName();
        info.get(0).describeContents();

        String s = info.get(0).baseActivity.getClassName();

        Log.d("zanZQ", "checkMain: className:" + className + " className:" + s);
        boolean isMain = false;
        // The top and base activities must be the same class, e.g. both "x.TransDetails" gives
        // true, but a TransDetails top over a different base gives false.
        if (s.equals(className)) {
            String simpleName = className.substring(className.lastIndexOf(".") + 1);
            if (simpleName.equals("TransDetails")||simpleName.equals("ProfitDetailsActivity")) {
                isMain = true;
            } else {
                isMain = false;
            }
        } else {
            isMain = false;
        }
        return isMain;
    }


    public void checkBean(){
        //去登陆
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialog.setTitle("提示");
        dialog.setMessage("\t\t你还未登录，请登录...");
        dialog.setPositiveButton("登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(BaseActivity.this, LogOnActivity.class));
                // Every FragmentActivity in the shared list is finished before this one; the list
                // itself is not emptied here.
                for (FragmentActivity activity : WholeConfig.FragmentOList) {
                    activity.finish();
                }
                finish();
            }
        });
        // With no listener, cancel only closes the dialog and the user stays on this activity.
        dialog.setNegativeButton("取消",null);
        dialog.show();
    }

    protected void protectApp() {
        Intent intent = new Intent(this, IndexActivity.class);
        // 加个标记
        intent.putExtra("key_home_action", 12);
        startActivity(intent);
    }
}

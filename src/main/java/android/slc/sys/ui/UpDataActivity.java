/*
 * Shows an update dialog for an AppVersions value and, on confirm, opens its download address in
 * an app that handles ACTION_VIEW. showUpDataActivity stores the value in the intent under
 * ConstantsSystem.Key.KEY_UP_DATE, and onCreate reads it back under the same key. The activity has
 * no layout of its own and stays open only as long as the dialog.
 */
package android.slc.sys.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.slc.extras.component.attchment.utils.AttachmentConfig;
import android.slc.extras.system.config.ConstantsSystem;
import android.slc.extras.system.entify.AppVersions;
import android.slc.sys.R;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * 版本更新提示：显示新版本说明，确认后用浏览器打开安装包地址
 */
public class UpDataActivity extends AppCompatActivity {

    public static void showUpDataActivity(Context context, AppVersions appVersions) {
        Intent intent = new Intent(context, UpDataActivity.class);
        intent.putExtra(ConstantsSystem.Key.KEY_UP_DATE, appVersions);
        // A context that is not an activity has no task to start into, so it needs NEW_TASK.
        // Started from an activity, the screen joins the caller's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppVersions appVersions = (AppVersions) getIntent().getSerializableExtra(ConstantsSystem.Key.KEY_UP_DATE);
        // Started without the extra, the screen closes at once and shows no dialog.
        if (appVersions == null) {
            finish();
            return;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle("发现新版本 " + appVersions.getVersionName())
                .setMessage(appVersions.getContent())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // The stored download URL goes through AttachmentConfig before parsing. The
                    // result becomes the URI of the view intent.
                    String url = AttachmentConfig.getInstance().explicitDownloadPathAuto(appVersions.getDownloadUrl());
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                })
                .setNegativeButton(R.string.action_cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}

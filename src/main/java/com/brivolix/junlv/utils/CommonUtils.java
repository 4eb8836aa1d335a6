/*
 * Static Android helpers: reading the status-bar height, turning space-separated binary text into
 * characters, login prompts, phone calls and Baidu location setup. Each method stands alone and
 * shares no state.
 */
package com.brivolix.junlv.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brivolix.junlv.activity.LogOnActivity;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

public class CommonUtils {

    /**
     * A null activity yields 0; otherwise the height is the framework dimension
     * "status_bar_height" in pixels.
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        if (activity != null) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Each space-separated token becomes one char; for example, "1000001 1000010" gives 65 and 66,
     * i.e. "AB".
     */
    public static String BinaryToStr(String data) {
        String[] tempData = data.split(" ");
        char[] tempchar = new char[tempData.length];
        for(int i=0;i<tempData.length;i++){
            tempchar[i]=BinstrToChar(tempData[i]);
        }
        return String.valueOf(tempchar);
    }

    /**
     * Reads the digits most-significant first: digit at index length−1−i is shifted left by i. An
     * empty token sums to 0, and values beyond 16 bits are cut by the char cast.
     */
    private static char BinstrToChar(String binStr){
        int[] temp=BinstrToIntArray(binStr);
        int sum=0;
        for(int i=0; i<temp.length;i++){
            sum +=temp[temp.length-1-i]<<i;
        }
        return (char)sum;
    }

    private static int[] BinstrToIntArray(String binStr) {
        char[] temp=binStr.toCharArray();
        int[] result=new int[temp.length];
        for(int i = 0; i< temp.length; i++){
            // Subtracting 48 (the code of '0') maps '0' to 0 and '1' to 1.
            result[i]=temp[i]-48;
        }
        return result;
    }




    /**
     * The context must be an Activity, because the login button casts it in order to finish it.
     * Exceptions while building or showing the dialog are caught and printed; the button handler
     * runs later, outside this try.
     */
    public static void checkLogin(final Context context){

        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("你还未登录，请登录...");
            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(new Intent(context, LogOnActivity.class));
                    // Before finishing the caller, closes every activity registered in
                    // WholeConfig.FragmentOList, so the login screen is left on top.
                    for (FragmentActivity fragmentActivity : WholeConfig.FragmentOList){
                        fragmentActivity.finish();
                    }
                    ((Activity)context).finish();
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Without CALL_PHONE, this only requests the permission with the given request code and places
     * no call, so the caller must call again after the grant. In that branch the context is cast
     * to Activity.
     */
    public static void playPhone(Context context, String phone, int request) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,new String[]{android.Manifest.permission.CALL_PHONE},request);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" +phone);
            intent.setData(data);
            context.startActivity(intent);
        }
    }

    /**
     * Sets up high-accuracy, GPS-enabled updates every 1000 ms in the bd09ll coordinate type, with
     * address details and location notifications.
     */
    public static void initLocation(LocationClient locationClient){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode. Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        locationClient.setLocOption(option);
    }
}

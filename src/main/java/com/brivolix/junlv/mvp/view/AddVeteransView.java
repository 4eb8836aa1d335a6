/*
 * Drives the form for adding a veteran record: it binds the form's views, collects enlistment and
 * discharge dates through wheel pickers, and uploads an avatar taken by camera or picked from the
 * gallery. Every request goes through VeteranRunningRegimentPresenter, and its answers come back
 * through the contract callbacks getPicture, getAddVeteran and getUserInfo. Submission is only
 * built for user type 3; any other user type gets a refreshed profile and a verification prompt
 * instead. setPresenter must run before setRootView, because setRootView calls initData, which
 * uses the presenter. onActivityResult and onRequestPermissionsResult are plain public methods, so
 * they run only when the hosting activity passes its results to them.
 */
package com.brivolix.junlv.mvp.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.TimePickerView;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.VeteransVerificationActivity;
import com.brivolix.junlv.bean.AddVeteranOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.VeteranListBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.VeteranRunningRegimentContract;
import com.brivolix.junlv.mvp.presenter.VeteranRunningRegimentPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.DialogUtils;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.KeyBoardUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Handles its own clicks and also serves as the presenter's view, so presenter results land in the
 * callback methods below.
 */
public class AddVeteransView extends BaseView implements View.OnClickListener, VeteranRunningRegimentContract.View {
    private ImageView mIvHeadImage;
    private TextView mTvJoinTime;
    private TextView mTvExitTime;
    private EditText mEtVeteranName;
    private EditText mEtPhoneNumber;
    private EditText mEtOriginalUnitNumber;
    private EditText mEtMilitaryRegion;
    private EditText mEtUserAddress;
    private EditText mEtSelfIntroduction;
    private View mView;
    private VeteranRunningRegimentPresenter mPresenter;
    /**
     * Stays null until an upload answer reaches getPicture, and it is sent with the form exactly
     * as it stands, even when still null.
     */
    private String mIvHeadImageName = null;
    /**
     * Built during field initialization from mContext, and used only by headClick to inflate the
     * chooser layout.
     */
    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    /**
     * The file the camera writes into; it is set just before each capture launch and read back
     * when the camera result arrives.
     */
    private File mFile;
    /**
     * Recomputed on every avatar tap and sent with the upload; for user id 7 it is "AddVeteran7"
     * followed by fourteen timestamp digits.
     */
    private String mFileName;
    /**
     * 200 is used for the gallery pick and its storage permission request. 100 is shared by the
     * camera permission request and the camera capture, and onActivityResult treats 100 as a
     * camera result.
     */
    private static final int CODE_GALLERY_REQUEST = 200;
    private static final int REQUEST_CODE = 100;
    /**
     * Holds the image last decoded from a gallery result.
     */
    private Bitmap bitmap;
    /**
     * Discharge date chosen in the picker; null until the user picks one, and submission refuses
     * to proceed while it is null.
     */
    private Date mEndTime;
    /**
     * Enlistment date, with the same null rule as mEndTime.
     */
    private Date mTimeOn;

    /**
     * Must be called before setRootView, because initData dereferences mPresenter.
     */
    public void setPresenter(VeteranRunningRegimentPresenter presenter) {
        mPresenter = presenter;
    }

    public AddVeteransView(Context context) {
        super(context);
    }

    /**
     * Order matters here: mView must be stored before initView looks up views in it, and initData
     * runs last, once the fields exist.
     */
    @Override
    public void setRootView(View rootView) {
        super.setRootView( rootView );
        this.mView=rootView;
        initView();
        initData();
    }

    /**
     * Resolves every view id by name through MResource at run time instead of through R constants,
     * which is why onClick has to resolve the same names again before it can compare ids.
     */
    private void initView() {

        mIvHeadImage = (ImageView) ViewHelper.findView( mView, MResource.getIdByName( mContext, "id", "iv_headImage" ) );
        mTvJoinTime = (TextView) ViewHelper.findView( mView, MResource.getIdByName( mContext, "id", "tv_joinTime" ) );
        mTvExitTime = (TextView) ViewHelper.findView( mView, MResource.getIdByName( mContext, "id", "tv_exitTime" ) );
        mEtVeteranName = (EditText) ViewHelper.findView( mView, MResource.getIdByName( mContext, "id", "et_veteranName" ) );
        mEtPhoneNumber = (EditText) ViewHelper.findView( mView, MResource.getIdByName( mContext, "id", "et_phoneNumber" ) );
        mEtOriginalUnitNumber = (EditText) ViewHelper.findView( mView, MResource.getIdByName( mContext, "id", "et_originalUnitNumber" ) );
        mEtMilitaryRegion = (EditText) ViewHelper.findView( mView, MResource.getIdByName( mContext, "id", "et_militaryRegion" ) );
        mEtUserAddress = (EditText) ViewHelper.findView( mView, MResource.getIdByName( mContext, "id", "et_userAddress" ) );
        mEtSelfIntroduction = (EditText) ViewHelper.findView( mView, MResource.getIdByName( mContext, "id", "et_selfIntroduction" ) );

        // One proxy wraps this view and is shared by the four click targets, so every tap reaches
        // onClick through SlcOnClickListenerProxy.
        SlcOnClickListenerProxy onClickListenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_headImage"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_joinTime"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_exitTime"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "register_button"), onClickListenerProxy);

    }

    /**
     * When no user info is loaded, nothing happens. For a loaded user whose type is not 3, the
     * profile is fetched again, and the answer in getUserInfo may open the verification prompt.
     */
    public void initData() {
        if (WholeConfig.mUserInfoBean != null) {
            if (Integer.parseInt( WholeConfig.mUserInfoBean.getUserType() ) != 3) {
                mPresenter.getUserInfo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The ids are not compile-time constants, so a chain of if-else comparisons is used where
        // a switch cannot be.
        int id = v.getId();
        if (id == MResource.getIdByName( mContext, "id", "iv_headImage" )) {
            // The timestamp uses pattern yyyyMMddHHmmss, so two taps inside the same second
            // produce the same name.
            LocalDateTime nowDate = LocalDateTime.now();
            String formattedDate = nowDate.format( DateTimeFormatter.ofPattern( "yyyyMMddHHmmss" ) );
            mFileName = "AddVeteran" + WholeConfig.mUserInfoBean.getId() + formattedDate;
            headClick();
        } else if (id == MResource.getIdByName( mContext, "id", "ll_joinTime" )) {
            KeyBoardUtils.hideInput( mContext, mView );
            // Shows year, month and day wheels only, capped at the current moment. A confirmed
            // choice is stored in mTimeOn and shown in black in place of the placeholder.
            TimePickerView pvCustomTime = new TimePickerView.Builder( mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mTimeOn = date;
                    mTvJoinTime.setText( getTimes2( mTimeOn ) );
                    mTvJoinTime.setTextColor( mContext.getResources().getColor( MResource.getIdByName( mContext, "color", "z_black" ) ) );
                }
            } )
                    .setType( new boolean[]{true, true, true, false, false, false} )
                    .setCancelText( "取消" )
                    .setSubmitText( "确定" )
                    .setRangDate( null, Calendar.getInstance() ) // 可选时间范围截止到当前时间
                    .setContentSize( 21 )//滚轮文字大小
                    .setTitleSize( 20 )//标题文字大小
                    .setTitleText( "请选择您的入伍时间" )
                    .setSubCalSize( 18 )//确定和取消文字大小
                    .setTitleSize( 20 )//标题文字大小
                    .setTitleColor( mContext.getResources().getColor( R.color.z_grey ) )//标题文字颜色
                    .setSubmitColor( mContext.getResources().getColor( R.color.z_green ) )//确定按钮文字颜色
                    .setCancelColor( mContext.getResources().getColor( R.color.z_red ) )//取消按钮文字颜色
                    .setTitleBgColor( mContext.getResources().getColor( R.color.b_white ) )//标题背景颜色
                    .setBgColor( mContext.getResources().getColor( R.color.b_white ) )//滚轮背景颜色
                    .isCenterLabel( false )
                    .build();
            // Re-opening the picker starts it at the earlier choice. Formatting and parsing back
            // through yyyy-MM-dd drops the time of day, so a pick made at 14:30 seeds the wheel at
            // 00:00 of that same day.
            if (mTimeOn != null) {
                // 以已选时间作为滚轮的初始时间
                Calendar calendar = Calendar.getInstance();
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date parsedDate = inputFormat.parse( getTimes2( mTimeOn ) );
                    calendar.setTime( parsedDate ); // 直接将格式化后的时间字符串转换回Date对象
                } catch (ParseException e) {
                    // The checked ParseException is rethrown unchecked, so a failure here ends the
                    // click with an exception.
                    throw new RuntimeException( e );
                }
                pvCustomTime.setDate(calendar);
            }
            pvCustomTime.show();
        } else if (id == MResource.getIdByName( mContext, "id", "ll_exitTime" )) {
            KeyBoardUtils.hideInput( mContext, mView );
            // Mirrors the enlistment picker but writes to mEndTime and mTvExitTime. Nothing
            // compares the two dates, so a discharge earlier than enlistment is accepted.
            TimePickerView pvCustomTime = new TimePickerView.Builder( mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mEndTime = date;
                    mTvExitTime.setText( getTimes2( mEndTime ) );
                    mTvExitTime.setTextColor( mContext.getResources().getColor( MResource.getIdByName( mContext, "color", "z_black" ) ) );
                }
            } )
                    .setType( new boolean[]{true, true, true, false, false, false} )
                    .setCancelText( "取消" )
                    .setSubmitText( "确定" )
                    .setRangDate( null, Calendar.getInstance() ) // 可选时间范围截止到当前时间
                    .setContentSize( 21 )//滚轮文字大小
                    .setTitleSize( 20 )//标题文字大小
                    .setTitleText( "请选择您的退伍时间" )
                    .setSubCalSize( 18 )//确定和取消文字大小
                    .setTitleSize( 20 )//标题文字大小
                    .setTitleColor( mContext.getResources().getColor( R.color.z_grey ) )//标题文字颜色
                    .setSubmitColor( mContext.getResources().getColor( R.color.z_green ) )//确定按钮文字颜色
                    .setCancelColor( mContext.getResources().getColor( R.color.z_red ) )//取消按钮文字颜色
                    .setTitleBgColor( mContext.getResources().getColor( R.color.b_white ) )//标题背景颜色
                    .setBgColor( mContext.getResources().getColor( R.color.b_white ) )//滚轮背景颜色
                    .isCenterLabel( false )
                    .build();
            if (mEndTime != null) {
                // 以已选时间作为滚轮的初始时间
                Calendar calendar = Calendar.getInstance();
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date parsedDate = inputFormat.parse( getTimes2( mEndTime ) );
                    calendar.setTime( parsedDate ); // 直接将格式化后的时间字符串转换回Date对象
                } catch (ParseException e) {
                    throw new RuntimeException( e );
                }
                pvCustomTime.setDate(calendar);
            }
            pvCustomTime.show();
        } else if (id == MResource.getIdByName( mContext, "id", "register_button" )) {
            // When no user info is loaded, the tap does nothing. A user whose type is not 3 is not
            // submitted; their profile is fetched again, which can lead to the prompt.
            if (WholeConfig.mUserInfoBean != null) {
                if (Integer.parseInt( WholeConfig.mUserInfoBean.getUserType() ) == 3) {
                    // Fields are checked in screen order. The first empty one shows its toast and
                    // stops the submit; the phone number is never checked.
                    if (TextUtils.isEmpty( mEtVeteranName.getText().toString().trim() )) {
                        showToast( "请输入您的姓名" );
                        return;
                    }
                    if (mTimeOn == null) {
                        showToast( "请选择您的入伍时间" );
                        return;
                    }
                    if (mEndTime == null) {
                        showToast( "请选择您的退伍时间" );
                        return;
                    }
                    if (TextUtils.isEmpty( mEtOriginalUnitNumber.getText().toString().trim() )) {
                        showToast( "请输入您的部队原番号" );
                        return;
                    }
                    if (TextUtils.isEmpty( mEtMilitaryRegion.getText().toString().trim() )) {
                        showToast( "请输入您的军区" );
                        return;
                    }
                    if (TextUtils.isEmpty( mEtUserAddress.getText().toString().trim() )) {
                        showToast( "请输入您的地址" );
                        return;
                    }
                    if (TextUtils.isEmpty( mEtSelfIntroduction.getText().toString().trim() )) {
                        showToast( "请输入您的自我介绍方便大家了解您" );
                        return;
                    }
                    // Both dates are padded with " 00:00:00", so a choice shown as 2001-03-05 is
                    // sent as "2001-03-05 00:00:00". The arguments are positional: discharge date
                    // first, then image name, then enlistment date, with a null sixth argument.
                    mPresenter.getAddVeteran( new AddVeteranOnBean(
                            getTimes2( mEndTime )+" 00:00:00",
                            mIvHeadImageName,
                            getTimes2( mTimeOn )+" 00:00:00",
                            mEtMilitaryRegion.getText().toString().trim(),
                            mEtOriginalUnitNumber.getText().toString().trim(),
                            null,
                            mEtSelfIntroduction.getText().toString().trim(),
                            mEtUserAddress.getText().toString().trim(),
                            mEtVeteranName.getText().toString().trim() ) );
                } else {
                    mPresenter.getUserInfo();
                }
            }
        }
    }

    /**
     * Required by the contract; this screen shows no veteran list, so the call is ignored.
     */
    @Override
    public void getVeteranList(ArrayList<VeteranListBean> mArrayList, int totalPages) {

    }

    /**
     * An empty picture name leaves the previous avatar and name untouched. Otherwise the name is
     * kept for submission, and the image at file base URL plus name is loaded 400 by 400 with a
     * center crop, falling back to the default avatar on error.
     */
    @Override
    public void getPicture(String pictureName, String fileName) {
        if (!TextUtils.isEmpty( pictureName )) {
            mIvHeadImageName = pictureName;
            Picasso.with( mContext ).load( WholeConfig.configBean.getFileBaseUrl() + mIvHeadImageName ).error( R.mipmap.icon_my_avatar ).resize( 400, 400 ).centerCrop().into( mIvHeadImage );
        }
    }

    /**
     * A successful add closes the screen through onBack.
     */
    @Override
    public void getAddVeteran() {
        onBack();
    }

    /**
     * Replaces the shared WholeConfig.mUserInfoBean that initData and onClick read. A null answer
     * changes nothing and shows no prompt.
     */
    @Override
    public void getUserInfo(UserInfoBean mUserInfoBean) {
        if (mUserInfoBean != null) {
            WholeConfig.mUserInfoBean = mUserInfoBean;
            if (Integer.parseInt( WholeConfig.mUserInfoBean.getUserType() ) != 3) {
                prompt();
            }
        }
    }

    /**
     * Finishes the host activity with result code 10001 and an empty intent, so the caller can
     * tell this screen's finish apart from others.
     */
    public void onBack() {
        Intent intent = new Intent();
        ((Activity) mContext).setResult( 10001, intent );
        ((Activity) mContext).finish();
    }

    /**
     * Opens a dialog offering the camera or the gallery. Each choice starts its flow first and
     * then dismisses the dialog.
     */
    private void headClick() {
        View view = mInflater.inflate( R.layout.dialog_choose, null );
        // 底部展示dialog
        final Dialog dialog = DialogUtils.showDialogNoTitle(mContext, view, true, true);
        // An empty BitmapDrawable replaces the window's default background behind the chooser
        // layout.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView play = (TextView) dialog.findViewById(R.id.play);
        TextView choose = (TextView) dialog.findViewById(R.id.choose);

        // 拍照
        play.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
                dialog.dismiss();
            }
        }));
        // 选择图片
        choose.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
                dialog.dismiss();
            }
        }));
    }

    /**
     * Without read-storage permission, on API 23 and up this only asks for it; with the
     * permission, the gallery opens at once.
     */
    private void choose() {
        //判断权限
        if (ContextCompat.checkSelfPermission( mContext, Manifest.permission.READ_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED) {
            //判断系统Build.VERSION.SDK_INT
            if(Build.VERSION.SDK_INT>=23){
                // The picker is not opened in this call. The request uses CODE_GALLERY_REQUEST, so
                // the answer arrives in onRequestPermissionsResult under that code. Below API 23
                // without the permission, nothing happens.
                ActivityCompat.requestPermissions( (Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_GALLERY_REQUEST);
            }
        }else{
            // The result returns to onActivityResult under CODE_GALLERY_REQUEST, where a content
            // Uri of the chosen image is read from the intent.
            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intentFromGallery.setType("image/*"); // 设置文件类型
            ((Activity)mContext).startActivityForResult(intentFromGallery,CODE_GALLERY_REQUEST);
        }
    }

    /**
     * Without camera permission this only asks for it under REQUEST_CODE, and
     * onRequestPermissionsResult then launches the capture itself; with the permission, the
     * capture starts here.
     */
    private void  play(){
        //判断权限
        if (ContextCompat.checkSelfPermission( mContext, Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED) {
            //判断系统Build.VERSION.SDK_INT
            if(Build.VERSION.SDK_INT>=23){
                ActivityCompat.requestPermissions( (Activity) mContext, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
            }
        }else{
            Intent intentFromCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            // The name is the integer value of R.mipmap.back followed by "head.jpg", placed at the
            // root of external storage, so each capture overwrites the last.
            mFile = new File(Environment.getExternalStorageDirectory(), R.mipmap.back+"head.jpg");

            Uri uri;
            // The authority passed to FileProvider is the packagename string resource plus
            // ".fileprovider".
            if (Build.VERSION.SDK_INT >= 24) { //7.0以上要通过FileProvider将File转化为Uri
                intentFromCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.packagename)+".fileprovider", mFile);
            } else { //7.0以下则直接使用Uri的fromFile方法将File转化为Uri
                uri = Uri.fromFile(mFile);
            }

            // With EXTRA_OUTPUT set, the camera writes the full image into mFile, so the result
            // handler reads mFile instead of the returned intent.
            intentFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ((Activity)mContext).startActivityForResult(intentFromCamera, REQUEST_CODE);
        }
    }

    /**
     * Gallery results must be OK and carry an intent; the image is decoded into bitmap, then its
     * file path is looked up and uploaded with mFileName. Camera results only need to be OK,
     * because the image is already in mFile.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == CODE_GALLERY_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
                // Try-with-resources closes the stream even if decoding throws.
                try (InputStream inputStream = mContext.getContentResolver().openInputStream(selectedImage)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }

                // Asks the media provider for the DATA column, which holds the file path on disk
                // for the chosen image.
                String[] imagePathColumn = {MediaStore.Images.Media.DATA }; // 路径

                Cursor cursor=mContext.getContentResolver().query(selectedImage, imagePathColumn, null, null, null);
                try {
                    // An empty cursor means nothing is uploaded and no message is shown.
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String mPictureUrl = cursor.getString(columnIndex); // 图片路径
                        File file = new File(mPictureUrl);
                        mPresenter.getPicture(new PictureOnBean(file, mFileName));
                    }
                } finally {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){

            // mFile is null only if no capture was launched during this view's life, and then the
            // user is told to take the photo again.
            if (mFile != null) {
                // An absolute path is never empty, so in practice the upload branch is the one
                // taken.
                String filePath = mFile.getAbsolutePath().toString();
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    mPresenter.getPicture(new PictureOnBean(file, mFileName));
                } else {
                    showToast("保存失败！请重新拍照");
                }

            } else {
                showToast("保存失败！请重新拍照");
            }

        }
    }

    /**
     * Each request code gets its own reaction, and the camera check is a separate if that follows
     * the first chain.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // For code 1 the toast reflects the current state of both storage permissions, read again
        // from the system rather than from grantResults.
        if(requestCode==1){

            // 拒绝时为PERMISSION_DENIED(-1)，允许时为PERMISSION_GRANTED(0)
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "存储权限开启成功", Toast.LENGTH_SHORT).show();
            }

        }else if(requestCode == CODE_GALLERY_REQUEST){
            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intentFromGallery.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            ((Activity) mContext).startActivityForResult( intentFromGallery, CODE_GALLERY_REQUEST );
        }
        // Only the first result is checked; CAMERA is first in the array play requests. This
        // capture writes to head_default.png rather than head.jpg, and both paths reach the upload
        // through mFile.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intentFromCapture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                mFile = new File(Environment.getExternalStorageDirectory(), R.mipmap.back + "head_default.png");
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) { //7.0以上要通过FileProvider将File转化为Uri
                    intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.packagename) + ".fileprovider", mFile);
                } else { //7.0以下则直接使用Uri的fromFile方法将File转化为Uri
                    uri = Uri.fromFile(mFile);
                }

                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                ((Activity)mContext).startActivityForResult(intentFromCapture, REQUEST_CODE);
            }
        }
    }

    /**
     * Formats with the default locale and time zone, using a new formatter on each call; a Date on
     * 5 March 2001 gives "2001-03-05".
     */
    private String getTimes2(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format( date );
    }

    /**
     * The text and the button style depend on the user state: 4 shows the reject message or a
     * default, 3 shows approved, 5 shows under review, and every other value asks for documents to
     * be uploaded.
     */
    public void prompt() {
        // setCancelable(false) here is overridden by the setCancelable(true) further down, before
        // the dialog is shown.
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext, 3).setCancelable(false).create();

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_member_management_prompt, null);
        // Gray styling is applied to the inflated view before its text is filled in.
        GrayManager.getInstance().setLayerGrayType(view);
        TextView textView = (TextView) view.findViewById(R.id.tv_prompt_content);
        TextView mClickBtn = (TextView) view.findViewById(R.id.tv_click);

        // The state string is parsed again for each comparison, and a non-numeric state throws
        // NumberFormatException.
        if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 4) {
            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getRejectMsg())) {
                textView.setText(WholeConfig.mUserInfoBean.getRejectMsg());
            } else {
                textView.setText("审核不通过\n需先上传相关证件");
            }
            mClickBtn.setText("重新上传");
            mClickBtn.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background"));
        } else if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 3) {
            textView.setText("审核通过");
            mClickBtn.setText("审核通过");
            mClickBtn.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background1"));
        } else if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 5) {
            textView.setText("相关证件审核中");
            mClickBtn.setText("审核中");
            mClickBtn.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background1"));
        } else {
            textView.setText("需先上传相关证件");
            mClickBtn.setText("立即上传");
            mClickBtn.setBackgroundResource(MResource.getIdByName(mContext, "drawable", "login_button_background"));
        }

        mClickBtn.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only states 4 and 1 open the verification screen, and state 1 gets the default
                // "立即上传" text from the else branch. The dialog closes in every case.
                if (Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 4 || Integer.parseInt(WholeConfig.mUserInfoBean.getUserState()) == 1) {
                    ((Activity) mContext).startActivity(new Intent(mContext, VeteransVerificationActivity.class));
                }
                alertDialog.dismiss();
            }
        }));

        // Back presses and taps outside the dialog both dismiss it.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        // The content is set after show(), once the dialog has built its own layout, so the custom
        // view replaces that layout.
        alertDialog.setContentView(view);
    }
}

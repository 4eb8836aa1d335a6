/*
 * Lets a user supply two document photos, each taken with the camera or picked from the gallery,
 * uploads each one through the presenter, and then submits the two names the server returned.
 * setRootView binds the views, shows any document images already on record, and asks for storage
 * permission. Tapping an image slot sets mFileName to a slot prefix plus the user id plus a
 * timestamp, then opens a camera/gallery chooser. If a permission is missing, the request's reply
 * re-enters onRequestPermissionsResult, so the host activity must forward both that callback and
 * onActivityResult here. The presenter reports each upload back through getPicture, which fills
 * the matching slot name that the submit button requires.
 */
package com.brivolix.junlv.mvp.view;

import android.Manifest;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.MilitaryDocumentOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.VeteransVerificationContract;
import com.brivolix.junlv.mvp.presenter.VeteransVerificationPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.DialogUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ReadImgToBinary2;
import com.brivolix.junlv.utils.ViewHelper;

import java.io.File;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class VeteransVerificationView extends BaseView implements View.OnClickListener, VeteransVerificationContract.View {

    private View mView;
    private ImageView mIvVeteransUpload1,mIvVeteransUpload2;
    /**
     * Field initializers run after the BaseView constructor returns, so this reads whatever
     * mContext that constructor has set.
     */
    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    /**
     * mFileName and mFileNameDate describe the photo being taken now, and the prefix of mFileName
     * decides its slot. The two upload names stay empty until getPicture fills them, and the
     * submit button checks them.
     */
    private String mFileName,mIvVeteransUpload1Name,mIvVeteransUpload2Name,mFileNameDate;
    /**
     * 100 is also the permission request code for the camera prompt, and 200 for the gallery's, so
     * onRequestPermissionsResult branches on them too.
     */
    private static final int REQUEST_CODE = 100; // 请求码  拍照
    /**
     * Camera output file. It is set just before the camera is launched and read back in
     * onActivityResult.
     */
    private File mFile;
    private static final int CODE_GALLERY_REQUEST = 200;// 相册选取
    /**
     * Last image decoded from the gallery. It is kept only to be shown in a slot.
     */
    private Bitmap bitmap;
    private VeteransVerificationPresenter mPresenter;

    /**
     * Must be called before any tap or activity result reaches this view, because onClick and
     * onActivityResult call the presenter.
     */
    public void setPresenter(VeteransVerificationPresenter presenter) {
        this.mPresenter = presenter;
    }

    public VeteransVerificationView(Context context) {
        super(context);
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        this.mView = view;
        // initView runs first because initData writes into the image views it binds.
        initView();
        initData();
    }

    private void initView() {
        mIvVeteransUpload1 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_veterans_upload1"));
        mIvVeteransUpload2 = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_veterans_upload2"));
        SlcOnClickListenerProxy listener = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_veterans_upload1"), listener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_veterans_upload2"), listener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "upgradation_button"), listener);

    }

    private void initData() {
        // Without user info, both slots keep whatever the layout shows. Images on record only fill
        // the views and not the upload names, so both slots still need a fresh upload before
        // submit.
        if(WholeConfig.mUserInfoBean!=null){
            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getMilitaryDocument1())){
                // The image URL is the configured file base URL with the stored relative path
                // appended.
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() +WholeConfig.mUserInfoBean.getMilitaryDocument1()).into(mIvVeteransUpload1);
            }else{
                mIvVeteransUpload1.setImageResource(R.mipmap.veterans_upload);
            }
            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getMilitaryDocument2())){
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() +WholeConfig.mUserInfoBean.getMilitaryDocument2()).into(mIvVeteransUpload2);
            }else{
                mIvVeteransUpload2.setImageResource(R.mipmap.veterans_upload);
            }
        }

        // Asked on every setup; the reply arrives under request code 1.
        requestPermission1();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MResource.getIdByName(mContext, "id", "upgradation_button")) {
            // The first slot is checked first, so only one toast shows even when both are missing.
            if (TextUtils.isEmpty(mIvVeteransUpload1Name)) {
                Toast.makeText(mContext, "请上传军人退伍证", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mIvVeteransUpload2Name)) {
                Toast.makeText(mContext, "请上传退役军人优待证", Toast.LENGTH_SHORT).show();
            } else {
                mPresenter.getMilitaryDocument(new MilitaryDocumentOnBean(mIvVeteransUpload1Name,mIvVeteransUpload2Name));
            }
        }else if (id == MResource.getIdByName(mContext, "id", "iv_veterans_upload1")) {
            // The pattern gives a 14-digit stamp from year to seconds. mFileNameDate keeps it so
            // onActivityResult can rebuild this exact name and compare it.
            String format = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            mFileNameDate = format;
            mFileName="MilitaryRetirement" + WholeConfig.mUserInfoBean.getId() + format;
            headClick();
        } else if (id == MResource.getIdByName(mContext, "id", "iv_veterans_upload2")) {
            String format = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            mFileNameDate = format;
            mFileName="RetiredSoldierPreferentialTreatment" + WholeConfig.mUserInfoBean.getId() + format;
            headClick();
        }
    }

    /**
     * s is the server-side name and msg the name the file was sent under. Nothing is stored if
     * either is empty or the prefix matches neither slot. The two prefixes are distinct and
     * neither starts the other, so the checks cannot both match.
     */
    @Override
    public void getPicture(String s, String msg) {
        // msg is the file name that this upload was sent under.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(msg)){
            if (msg.startsWith("MilitaryRetirement")){
                mIvVeteransUpload1Name=s;
            }else if (msg.startsWith("RetiredSoldierPreferentialTreatment")) {
                mIvVeteransUpload2Name=s;
            }
        }
    }

    @Override
    public void getMilitaryDocument() {
        // The local user state is updated before the screen closes, so later reads of WholeConfig
        // see it without a reload.
        WholeConfig.mUserInfoBean.setUserState("5");
        ((Activity) mContext).finish();
    }

    /**
     * Handles the gallery result (200) and the camera result (100). Cancelled results, or results
     * with other codes, fall through and do nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_GALLERY_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            //打开相册
            try {
                Uri imageUri = data.getData();
                InputStream in = mContext.getContentResolver().openInputStream(imageUri);
                //解析得到图片
                try {
                    // The stream is closed in finally even when decoding throws; the outer catch
                    // then shows the retry toast.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
                // The name is rebuilt from the prefix, the current user id and the saved stamp. It
                // matches only the slot that was tapped, for example prefix + id + 14-digit stamp.
                if (!TextUtils.isEmpty(mFileName)) {
                    if (mFileName.equals("MilitaryRetirement" + WholeConfig.mUserInfoBean.getId() + mFileNameDate)) {
                        mIvVeteransUpload1.setImageBitmap(bitmap);
                    } else if (mFileName.equals("RetiredSoldierPreferentialTreatment" + WholeConfig.mUserInfoBean.getId() + mFileNameDate)) {
                        mIvVeteransUpload2.setImageBitmap(bitmap);
                    }
                }
                // The upload needs a real file, so the MediaStore DATA column turns the picked URI
                // into a filesystem path. If the cursor has no row, nothing is uploaded and no
                // toast appears.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = mContext.getContentResolver().query(imageUri, filePathColumn, null, null, null);
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        //picturePath就是图片在储存卡所占的位置
                        File imgFile = new File(picturePath);//根据图片的filepath获取到一个File对象
                        mPresenter.getPicture(new PictureOnBean(imgFile,mFileName));
                    }
                } finally {
                    cursor.close();
                }
            } catch (Exception e) {
                // Any failure here stops the upload, and the user is told to pick again.
                e.printStackTrace();
                showToast("图片读取失败！请重新选择");
            }
        } else if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // mFile is null only if no camera launch set it in this view instance.
            if (mFile!=null){
                String path=mFile.getAbsolutePath().toString();
                //将照片设置到UI上
                if (!TextUtils.isEmpty(mFileName)) {
                    if (mFileName.equals("MilitaryRetirement" + WholeConfig.mUserInfoBean.getId() + mFileNameDate)) {
                        mIvVeteransUpload1.setImageBitmap(ReadImgToBinary2.getimage(path));
                    } else if (mFileName.equals("RetiredSoldierPreferentialTreatment" + WholeConfig.mUserInfoBean.getId() + mFileNameDate)) {
                        mIvVeteransUpload2.setImageBitmap(ReadImgToBinary2.getimage(path));
                    }
                }
                if (!TextUtils.isEmpty(path)) {
                    //picturePath就是图片在储存卡所占的位置
                    File imgFile = new File(path);//根据图片的filepath获取到一个File对象
                    // The photo file is uploaded under mFileName; the slot is filled only when
                    // getPicture later reports the server name.
                    mPresenter.getPicture(new PictureOnBean(imgFile,mFileName));
                } else {
                    showToast("保存失败！请重新拍照");
                }
            }else{
                showToast("保存失败！请重新拍照");
            }
        }
    }

    /**
     * Request codes: 1 comes from requestPermission1, 200 from choose(), and 100 from play(). The
     * storage branch re-reads the live permission state instead of grantResults.
     */
    public void onRequestPermissionsResult(int i, String[] strings, int[] grantResults) {
        /*存储权限*/
        if (i == 1) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "存储权限开启成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "请开启存储权限", Toast.LENGTH_SHORT).show();
            }
        } else if (i == CODE_GALLERY_REQUEST) {//打开相册
            // The gallery branch opens the picker whatever the reply was.
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // setDataAndType sets the media URI and the MIME filter together; a separate setType
            // call would clear the data URI set in the constructor.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            ((Activity) mContext).startActivityForResult(intent, CODE_GALLERY_REQUEST);
        }
        /*拍照权限*/
        if (i == REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intentPlay = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//ACTION_IMAGE_CAPTURE  固定写法
            // The file goes in the external storage root. Its name starts with the integer
            // resource id, and the suffix differs from the one play() uses.
            mFile = new File(Environment.getExternalStorageDirectory(), R.mipmap.back + "head_default.png");
            Uri mUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
                intentPlay.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                mUri = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.packagename) + ".fileprovider", mFile);
            } else {
                mUri = Uri.fromFile(mFile);
            }
            // With EXTRA_OUTPUT the camera writes the full image to mFile, so onActivityResult
            // reads the file and ignores the returned intent.
            intentPlay.putExtra(MediaStore.EXTRA_OUTPUT, mUri); //保存拍摄的照片
            ((Activity) mContext).startActivityForResult(intentPlay, REQUEST_CODE);
        }
    }

    /**
     * If either storage permission is missing, both are requested together under code 1.
     */
    public void requestPermission1() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    private void headClick() {
        // The dialog is built from dialog_choose. Each option runs its action and then dismisses
        // the dialog.
        View view = mInflater.inflate(R.layout.dialog_choose, null);
        Dialog dialog = DialogUtils.showDialogNoTitle(mContext, view, true, true);
        // An empty BitmapDrawable gives the dialog window a blank background instead of the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView play = (TextView) dialog.findViewById(R.id.play);
        TextView choose = (TextView) dialog.findViewById(R.id.choose);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
                dialog.dismiss();
            }
        });
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
                dialog.dismiss();
            }
        });
    }

    /**
     * Without read access this only asks for it, and the reply comes back under CODE_GALLERY_REQUEST.
     * Below API 23 the permission is granted at install, so the check passes.
     */
    private void choose() {
        //Android6.0+ 判断权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            if (Build.VERSION.SDK_INT >= 23) {
                // The reply is handled by the CODE_GALLERY_REQUEST branch of
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_GALLERY_REQUEST);
            }
        } else {
            //跳转到相册
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            ((Activity) mContext).startActivityForResult(intent, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * Below API 23 a declared camera permission is granted at install, so the check passes and the
     * camera opens directly. From API 23, a missing permission only triggers a request under code
     * 100, and the camera is launched from onRequestPermissionsResult.
     */
    private void play() {
        //Android6.0+ 判断权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            if (Build.VERSION.SDK_INT >= 23) {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
            }
        } else {
            Intent intentPlay = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//ACTION_IMAGE_CAPTURE  固定写法
            // mFile must be set before launch, because the camera result branch reads it.
            mFile = new File(Environment.getExternalStorageDirectory(), R.mipmap.back + "head.jpg");
            Uri mUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
                intentPlay.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                mUri = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.packagename) + ".fileprovider", mFile);
            } else {
                mUri = Uri.fromFile(mFile);
            }
            intentPlay.putExtra(MediaStore.EXTRA_OUTPUT, mUri); //保存拍摄的照片
            ((Activity) mContext).startActivityForResult(intentPlay, REQUEST_CODE);
        }
    }
}

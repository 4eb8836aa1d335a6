/*
 * Runs a merchant onboarding form with a shop name, a shop category, a contact name and phone, and
 * four document photos picked from the gallery. setRootView binds the views by resource name and
 * prefills them from a BusinessBean carried in the hosting Activity's intent. It then asks the
 * presenter for the category list and requests storage permissions. Clicking a photo slot stores
 * that slot's tag in mFileName and opens the gallery; onActivityResult shows the picked image and
 * passes the file to the presenter, whose getPicture callback stores the returned name under the
 * same tag. Submit checks every field in order, builds a SaveBusinessOnBean, and on the
 * presenter's success callback opens the schedule screen. mContext is cast to Activity throughout,
 * and setPresenter must be called before setRootView.
 */
package com.brivolix.junlv.mvp.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.MerchantSettlementScheduleActivity;
import com.brivolix.junlv.bean.BusinessBean;
import com.brivolix.junlv.bean.OneClassificationBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.SaveBusinessOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.MerchantSettlementContract;
import com.brivolix.junlv.mvp.presenter.MerchantSettlementPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.KeyBoardUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.RoundTransform;
import com.brivolix.junlv.utils.ViewHelper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class MerchantSettlementView extends BaseView implements View.OnClickListener, MerchantSettlementContract.View {
    /**
     * Request code sent with the storage permission request made when a photo slot is tapped
     * without permission.
     */
    private static final int REQUEST_CODE = 100;                               //申请存储权限返回参数
    /**
     * Request code for the gallery pick; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int CODE_GALLERY_REQUEST = 200;                    //打开相册返回参数
    private View mView;
    private TextView mTvClassificationName;        // 店铺类型名称控件
    private ImageView mIvBusinessLicense;          // 营业执照
    private ImageView mIvHoldingCard;              // 手持身份证
    private ImageView mIvFrontCard;                // 身份证正面
    private ImageView mIvBackCard;                 // 身份证反面
    private EditText mEvShopName;                  // 店铺名称
    private EditText mEtContactsName;               // 联系人名称
    private EditText mEtContactsPhone;             // 联系人电话
    /**
     * Zero means no category is chosen, and submit stops while it stays 0. It is set either from
     * the picker or by matching the saved application's category.
     */
    private int mClassificationId = 0;             // 店铺分类id
    /**
     * Row the category picker opens on. It is updated on each selection and when the saved
     * category is matched, so reopening the picker starts on the current choice.
     */
    private int mOptions1Index = 0;
    /**
     * Display names kept index-aligned with mBeanList, so picker row i selects mBeanList.get(i).
     */
    ArrayList<String> mDataList = new ArrayList<>();                                    //店铺类型list
    ArrayList<OneClassificationBean.OneClassificationItem> mBeanList = new ArrayList<>();
    /**
     * These four fields hold the server-side picture names that go into the submission. They are
     * filled from the saved application or from upload callbacks, not from the local preview
     * bitmap, so a picked image whose upload never returns a name still fails validation.
     */
    private String mIvBusinessLicenseName;         // 营业执照图片名称
    private String mIvHoldingCardName;             // 手持身份证图片名称
    private String mIvFrontCardName;               // 身份证正面图片名称
    private String mIvBackCardName;                // 身份证反面图片名称
    private MerchantSettlementPresenter mPresenter;
    /**
     * Tag of the photo slot clicked last: businessLicense, personPhoto, idCardZm or idCardFm. Both
     * onActivityResult and getPicture route by this field, so the slot clicked most recently
     * receives the next preview and the next returned name.
     */
    private String mFileName;                      // 图片的名字
    private Bitmap bitmap;                         // 选中的图片

    public MerchantSettlementView(Context context) {
        super(context);
    }

    private LayoutInflater mInflater = LayoutInflater.from(mContext);

    /**
     * Must be called before setRootView, because initData calls mPresenter.getOneClassification()
     * straight away.
     */
    public void setPresenter(MerchantSettlementPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        // initView has to run before initData, because the prefill writes into the views that
        // initView looks up.
        mView = rootView;
        initView();
        initData();
    }

    private void initView() {
        // Ids are resolved by name at runtime through MResource instead of R.id constants, and
        // onClick compares against the same lookups.
        mTvClassificationName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_classification_name")); //店铺类型
        mIvBusinessLicense = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_business_license"));
        mIvHoldingCard = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_holding_card"));
        mIvFrontCard = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_front_card"));
        mIvBackCard = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_back_card"));
        mEvShopName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ev_shop_name"));
        mEtContactsName = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_contacts_name"));
        mEtContactsPhone = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_contacts_phone"));
        // A single proxy wraps this listener for all six clickable views, so every click ends up
        // in onClick.
        SlcOnClickListenerProxy onClickListenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_data_submission"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_store_type"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_business_license"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_holding_card"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_front_card"), onClickListenerProxy);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_back_card"), onClickListenerProxy);
    }

    private BusinessBean mBusinessBean;

    private void initData() {
        // 读取之前保存的申请记录
        mBusinessBean = (BusinessBean) ((Activity) mContext).getIntent().getSerializableExtra("BusinessBean");
        // With no saved application under the "BusinessBean" extra, the form starts empty and only
        // the category list and the permission request follow.
        if (mBusinessBean != null) { // 判断是否有店铺申请表数据
            if (!TextUtils.isEmpty(mBusinessBean.getShopName())) {
                mEvShopName.setText(mBusinessBean.getShopName()); //店铺名字
            }
            if (!TextUtils.isEmpty(mBusinessBean.getContactsName())) {
                mEtContactsName.setText(mBusinessBean.getContactsName()); //联系人姓名
            }
            if (!TextUtils.isEmpty(mBusinessBean.getContactsPhone())) {
                mEtContactsPhone.setText(mBusinessBean.getContactsPhone()); //联系人电话
            }
            if (!TextUtils.isEmpty(mBusinessBean.getBusinessLicense())) {
                // For each saved image, the stored name is kept for resubmission and also appended
                // to the configured file base URL to load a rounded preview through Picasso. A
                // blank name leaves both the slot and its name field empty.
                mIvBusinessLicenseName = mBusinessBean.getBusinessLicense();
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBusinessBean.getBusinessLicense()).transform(new RoundTransform(mContext)).into(mIvBusinessLicense); //营业执照
            }
            if (!TextUtils.isEmpty(mBusinessBean.getPersonPhoto())) {
                mIvHoldingCardName = mBusinessBean.getPersonPhoto();
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBusinessBean.getPersonPhoto()).transform(new RoundTransform(mContext)).into(mIvHoldingCard); //手持身份证
            }
            if (!TextUtils.isEmpty(mBusinessBean.getIdCardZm())) {
                mIvFrontCardName = mBusinessBean.getIdCardZm();
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBusinessBean.getIdCardZm()).transform(new RoundTransform(mContext)).into(mIvFrontCard); // 身份证正面
            }
            if (!TextUtils.isEmpty(mBusinessBean.getIdCardFm())) {
                mIvBackCardName = mBusinessBean.getIdCardFm();
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBusinessBean.getIdCardFm()).transform(new RoundTransform(mContext)).into(mIvBackCard); //身份证反面
            }
        }
        // The category reply arrives later in getOneClassification, which also restores the saved
        // category once the list is known.
        mPresenter.getOneClassification();
        requestPermission1();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch compares the clicked id with a name lookup, in the same order as the
        // bindings in initView.
        if (id == MResource.getIdByName(mContext, "id", "tv_data_submission")) {
            // 点击提交资料
            if (TextUtils.isEmpty(mEvShopName.getText().toString().trim())) {
                Toast.makeText(mContext, "请输入店铺名称", Toast.LENGTH_SHORT).show();
            } else if (mClassificationId == 0) {
                Toast.makeText(mContext, "请选择店铺类型", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mEtContactsName.getText().toString().trim())) {
                Toast.makeText(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mEtContactsPhone.getText().toString().trim())) {
                Toast.makeText(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mIvBusinessLicenseName)) {
                Toast.makeText(mContext, "请上传营业执照", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mIvHoldingCardName)) {
                Toast.makeText(mContext, "请上传手持身份证", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mIvFrontCardName)) {
                Toast.makeText(mContext, "请上传身份证正面", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mIvBackCardName)) {
                Toast.makeText(mContext, "请上传身份证背面", Toast.LENGTH_SHORT).show();
            } else {
                // A saved application with a positive id is resubmitted with that id turned into a
                // string; otherwise an empty id string is sent. All other arguments are the same
                // in both branches.
                if (mBusinessBean != null && mBusinessBean.getId() > 0) {
                    mPresenter.getSaveBusiness(new SaveBusinessOnBean(mIvBusinessLicenseName, mClassificationId + "", mEtContactsName.getText().toString().trim(), mEtContactsPhone.getText().toString().trim(), mIvBackCardName, mIvFrontCardName, mIvHoldingCardName, mBusinessBean.getId() + "", mEvShopName.getText().toString().trim()));
                } else {
                    mPresenter.getSaveBusiness(new SaveBusinessOnBean(mIvBusinessLicenseName, mClassificationId + "", mEtContactsName.getText().toString().trim(), mEtContactsPhone.getText().toString().trim(), mIvBackCardName, mIvFrontCardName, mIvHoldingCardName, "", mEvShopName.getText().toString().trim()));
                }
            }
        } else if (id == MResource.getIdByName(mContext, "id", "ll_store_type")) {
            // 点击准备选择店铺
            KeyBoardUtils.hideInput(mContext, mView);
            // The 50 ms delay lets the keyboard finish hiding before the picker appears. The
            // picker opens only after categories have loaded, so a tap before the reply does
            // nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDataList != null && mDataList.size() > 0) {
                        storeType();
                    }
                }
            }, 50);   //点击店铺类型 把键盘隐藏掉 为了展示pickview 做个延迟
        } else if (id == MResource.getIdByName(mContext, "id", "iv_business_license")) {
            // 点击上传营业执照
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 如果用户关闭了权限
                if (Build.VERSION.SDK_INT >= 23) {
                    // Without read permission the tap only requests both storage permissions and
                    // does not open the gallery, so the user has to tap the slot again after
                    // granting.
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                }
            } else {
                // 如果这个权限没有被关闭打开相册
                mFileName = "businessLicense";   //图片的名字
                // mFileName is set before the gallery opens so that both the preview and the
                // upload reply come back to this slot.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                ((Activity) mContext).startActivityForResult(i, CODE_GALLERY_REQUEST);
            }

        } else if (id == MResource.getIdByName(mContext, "id", "iv_holding_card")) {
            // 点击手持身份证
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 如果用户关闭了权限
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                }

            } else {
                // 如果这个权限没有被关闭打开相册
                mFileName = "personPhoto";   //图片的名字
                // The personPhoto tag pairs with mIvHoldingCard in onActivityResult and with
                // mIvHoldingCardName in getPicture.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                ((Activity) mContext).startActivityForResult(i, CODE_GALLERY_REQUEST);
            }
        } else if (id == MResource.getIdByName(mContext, "id", "iv_front_card")) {
            // 点击身份证正面
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 如果用户关闭了权限
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                }
            } else {
                // 如果这个权限没有被关闭打开相册
                mFileName = "idCardZm";   //图片的名字
                // The idCardZm tag pairs with mIvFrontCard and mIvFrontCardName.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                ((Activity) mContext).startActivityForResult(i, CODE_GALLERY_REQUEST);
            }
        } else if (id == MResource.getIdByName(mContext, "id", "iv_back_card")) {
            // 点击身份证反面
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 如果用户关闭了权限
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                }

            } else {
                // 如果这个权限没有被关闭打开相册
                mFileName = "idCardFm";   //图片的名字
                // The idCardFm tag pairs with mIvBackCard and mIvBackCardName.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                ((Activity) mContext).startActivityForResult(i, CODE_GALLERY_REQUEST);
            }
        }
    }

    //获取一级分类
    @Override
    public void getOneClassification(ArrayList<OneClassificationBean.OneClassificationItem> beanList) {
        // Names are appended in list order, so picker row i maps to mBeanList.get(i). A null or
        // empty reply adds nothing, and storeType then never opens the picker.
        mBeanList = beanList;
        if (mBeanList != null && mBeanList.size() > 0) {
            for (int i = 0; i < mBeanList.size(); i++) {
                mDataList.add(mBeanList.get(i).getClassificationName());
            }
            // The saved category id is a string, so each bean's int id is turned into a string for
            // the comparison. For example, a saved "7" matches the bean whose getId() is 7, which
            // sets mClassificationId to 7, selects that row and turns the label black to show a
            // chosen value.
            if (mBusinessBean != null && !TextUtils.isEmpty(mBusinessBean.getClassificationId())) {
                // 判断一级分类里面有没有
                for (int i = 0; i < mBeanList.size(); i++) {
                    if (mBusinessBean.getClassificationId().equals(mBeanList.get(i).getId() + "")) {
                        mClassificationId = mBeanList.get(i).getId();
                        mOptions1Index = i;
                        mTvClassificationName.setText(mBeanList.get(i).getClassificationName());
                        mTvClassificationName.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
                    }
                }
            }
        }
    }

    // 返回图片链接
    @Override
    public void getPicture(String picUrl, String mFileName) {
        // An empty picUrl or an unset slot tag leaves every name unchanged. Routing uses the field
        // this.mFileName, the slot clicked last, and a tag that is not one of the four matches no
        // branch.
        if (!TextUtils.isEmpty(picUrl) && !TextUtils.isEmpty(this.mFileName)) {
            if (this.mFileName.equals("businessLicense")) {
                mIvBusinessLicenseName = picUrl;
            } else if (this.mFileName.equals("personPhoto")) {
                mIvHoldingCardName = picUrl;
            } else if (this.mFileName.equals("idCardZm")) {
                mIvFrontCardName=picUrl;
            } else if (this.mFileName.equals("idCardFm")) {
                mIvBackCardName=picUrl;
            }
        }
    }
    //提交资料返回
    @Override
    public void getSaveBusiness(){
        ((Activity)mContext).startActivity(new Intent(mContext, MerchantSettlementScheduleActivity.class));
        ((Activity)mContext).finish();
    }

    public void storeType() {
        /**
         *  点击店铺类型 弹出pickview
         */
        com.bigkoo.pickerview.OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    // Checks the index against mDataList before reading mBeanList, which relies on
                    // the two lists staying aligned. Any exception is printed and the selection is
                    // ignored.
                    if (mDataList.size() > options1) {
                        mClassificationId = mBeanList.get(options1).getId();
                        mTvClassificationName.setText(mBeanList.get(options1).getClassificationName());
                        mTvClassificationName.setTextColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "z_black")));
                        mOptions1Index = options1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择店铺类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(mContext.getResources().getColor(R.color.z_grey))
                .setSubmitColor(mContext.getResources().getColor(R.color.z_green))
                .setCancelColor(mContext.getResources().getColor(R.color.z_red))
                .setTitleBgColor(mContext.getResources().getColor(R.color.b_white))
                .setBgColor(mContext.getResources().getColor(R.color.b_white))
                .setContentTextSize(21)
                .setLinkage(false)
                .setSelectOptions(mOptions1Index)
                .setLabels("", "", "")
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();
        // Only the first column gets data, which matches the non-linked, single-level category
        // list.
        pvNoLinkOptions.setPicker(mDataList);
        pvNoLinkOptions.show();
    }

    // 打开相册返回
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, results with no data, and other request codes are ignored.
        if (requestCode == CODE_GALLERY_REQUEST && resultCode == Activity.RESULT_OK && data != null) {    //判断是否是打开相册的返回
            try {
                Uri uri = data.getData();
                ContentResolver cr = mContext.getContentResolver();
                // try-with-resources closes the stream after decoding. The bitmap is shown in the
                // slot tagged by mFileName right away, before any upload.
                try (InputStream inputStream = cr.openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
                if (!TextUtils.isEmpty(mFileName)) {
                    if (mFileName.equals("businessLicense")) {
                        mIvBusinessLicense.setImageBitmap(bitmap);
                    } else if (mFileName.equals("personPhoto")) {
                        mIvHoldingCard.setImageBitmap(bitmap);
                    } else if (mFileName.equals("idCardZm")) {
                        mIvFrontCard.setImageBitmap(bitmap);
                    } else if (mFileName.equals("idCardFm")) {
                        mIvBackCard.setImageBitmap(bitmap);
                    }
                }
                // 通过uri获取图片真实的地址，供后台上传使用
                String realPath = null;
                // The DATA column gives a filesystem path for the picked URI. The upload starts
                // only when the cursor has a first row, and the PictureOnBean carries the slot tag
                // along with the file.
                Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                try {
                    if (cursor.moveToFirst()) {
                        realPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                        File file = new File(realPath);
                        mPresenter.getPicture(new PictureOnBean(file, mFileName));
                    }
                } finally {
                    // The finally block closes the cursor even if reading the column throws. Any
                    // failure in this method is caught below and printed, which leaves the preview
                    // in place with no name stored.
                    cursor.close();  //记得要释放Cursor
                }
            } catch (Exception c) {
                c.printStackTrace();
            }
        }
    }

    //获取权限
    public void requestPermission1() {
        // Asks for both storage permissions with request code 1 when either one is missing;
        // initData calls this once.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    //获取权限请求返回 相册用到的
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 comes from requestPermission1. The result is judged by checking both permissions
        // again, not by reading grantResults.
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "存储权限开启成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "请开启存储权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CODE_GALLERY_REQUEST) {
            // This branch opens the gallery without setting mFileName, so the result goes to
            // whichever slot was tagged last.
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            ((Activity) mContext).startActivityForResult(i, CODE_GALLERY_REQUEST);
        }
    }

}

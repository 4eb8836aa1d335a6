/*
 * Holds the editable API settings for the config screen, seeded from ApiSp and ApiConfig and
 * exposed as observable fields for data binding. In the auto modes, autoSearchApi() takes a base
 * IP and starts recursionSearch(), which sends one test login to each address produced by
 * IpReckonUtils. Each probe starts the next one from its failure callback, and a flag lets the
 * screen stop the chain. Results go back to the activity through two SingleLiveEvents, and save()
 * writes the fields to ApiSp and relaunches the app.
 */
package android.slc.sys.ui

import android.app.Application
import android.slc.appbase.api.slc.SlcApi
import android.slc.appbase.api.slc.callback.SlcObserver
import android.slc.appbase.api.slc.config.ApiConfig
import android.slc.appbase.api.slc.config.ApiSp
import android.slc.appbase.api.slc.utils.IpReckonUtils
import android.slc.appbase.vm.AppBaseViewModel
import android.slc.core.vm.SingleLiveEvent
import android.slc.extras.user.entity.LoginResult
import android.slc.or.SlcCallbackConfig
import android.slc.or.SlcParam
import android.slc.rx.SlcRxJavaUtils
import android.slc.sys.R
import android.slc.sys.repository.service.SearchService
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import cn.hutool.core.lang.Validator
import cn.hutool.core.util.ReUtil
import cn.hutool.core.util.StrUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class ApiConfigVm(application: Application) : AppBaseViewModel(application) {
    /**
     * Stored values are read once at construction; edits stay in memory until save() writes them.
     */
    val mainSwitchStatus: ObservableBoolean = ObservableBoolean(ApiSp.isApplyCacheApi())
    /**
     * The stored mode is used directly as an index into the same array the activity's picker
     * shows, so mode numbers and labels share one order.
     */
    val configServiceModeName: ObservableField<String?> = ObservableField(
        StringUtils.getStringArray(R.array.api_config_mode_1)[ApiSp.getServiceMode()]
    )

    private var configServiceMode: Int = ApiSp.getServiceMode()

    val configServiceApiAddress: ObservableField<String?> =
        ObservableField(ApiConfig.getInstance().getServiceApiAddress())

    /**
     * Kept in step with the mode by setConfigServiceMode(), so the search button shows only for
     * modes 1 and 2.
     */
    val configServiceAutoSearchBtnVisible: ObservableBoolean = ObservableBoolean(isAutoMode())

    val showSearchingDialog: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    val showSearchEndDialog: SingleLiveEvent<String> = SingleLiveEvent<String>()
    /**
     * Set true when a search starts and false by cancelRecursionSearch(); it is checked before
     * each probe, so a cancel stops the chain at the next step rather than aborting a request
     * already sent.
     */
    private var allowedRecursionSearch = false
    private val ipReckonUtils = IpReckonUtils()

    private fun isAutoMode(): Boolean {
        return configServiceMode == 1 || configServiceMode == 2
    }

    fun setConfigServiceMode(mode: Int, modeName: String) {
        configServiceMode = mode
        configServiceModeName.set(modeName)
        configServiceAutoSearchBtnVisible.set(isAutoMode())
    }

    fun cancelRecursionSearch() {
        allowedRecursionSearch = false
    }

    fun autoSearchApi() {
        // Outside modes 1 and 2 the call returns without any message.
        if (!isAutoMode()) {
            return
        }

        // 拿出基础ip
        val baseIp: String?
        if (configServiceMode == 1) {
            // 截取出http的地址的ip部分
            baseIp = try {
                ReUtil.get(
                    "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)",
                    ApiConfig.getInstance().getServiceApiAddress(),
                    0
                )
            } catch (e1: IndexOutOfBoundsException) {
                ToastUtils.showLong(R.string.net_date_sending_data_error_please_check_the_network)
                return
            }
        } else {
            // Mode 2 starts from the device's own IPv4 address instead of the configured one.
            baseIp = NetworkUtils.getIPAddress(true)
        }
        // Both branches go through this IPv4 check, which the !! below relies on.
        if (!ReUtil.isMatch(Validator.IPV4, baseIp)) {
            ToastUtils.showLong(R.string.net_date_sending_data_error_please_check_the_network)
            return
        }

        ipReckonUtils.setIpGist(baseIp!!, 1)
        ipReckonUtils.onlyLastSit = false
        showSearchingDialog.setValue(true)
        // The flag must be set before the first call, or recursionSearch() would return at once.
        allowedRecursionSearch = true
        recursionSearch()
    }

    /**
     * The recursion is asynchronous: each call sends one request, and only onFailed calls it
     * again, so candidates are tried one at a time.
     */
    private fun recursionSearch() {
        if (!allowedRecursionSearch) {
            return
        }
        if (!ipReckonUtils.hasNext()) {
            searchFinish(StringUtils.getString(R.string.api_label_searching_service_fail))
            return
        }
        val currentIp = ipReckonUtils.next()
        val realApiUrl = RegexUtils.getReplaceAll(
            ApiConfig.getInstance().getServiceApiAddress(),
            "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)",
            currentIp
        )
        // The "domain-api" entry is repointed for each probe and is not restored when the search
        // ends.
        RetrofitUrlManager.getInstance().putDomain("domain-api", realApiUrl)
        SlcApi.createSearchService(SearchService::class.java)
            .testLogin(
                SlcParam.newBuilder()
                    .put("username", TEST_API_USER_NAME)
                    .put("password", TEST_API_USER_NAME)
                    .put("tenantId", "000000")
                    .build()
            )
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .to(bindToLifecycle())
            .subscribe(object : SlcObserver<LoginResult>(
                SlcCallbackConfig.newBuilder().showToast(false).build()
            ) {
                override fun onSucceed(data: LoginResult) {
                    // Kept only when found so the found address is what save() stores.
                    configServiceApiAddress.set(realApiUrl)
                    searchFinish(StringUtils.getString(R.string.api_label_searching_service_succeed))
                }

                // A failure whose message contains TEST_API_USER_NAME still counts as a found
                // service; any other failure moves on to the next candidate.
                override fun onFailed(errorCode: Int, errorMessage: String) {
                    if (isServiceByFailed(errorCode, errorMessage)) {
                        configServiceApiAddress.set(realApiUrl)
                        searchFinish(StringUtils.getString(R.string.api_label_searching_service_succeed))
                    } else {
                        recursionSearch()
                    }
                }

                private fun isServiceByFailed(errorCode: Int, errorMessage: String): Boolean {
                    return StrUtil.containsAny(errorMessage, TEST_API_USER_NAME)
                }
            })
    }

    private fun searchFinish(searchEndDialogMsg: String) {
        // The loading dialog is closed first, and its dismiss listener clears the search flag,
        // before the result message is shown.
        showSearchingDialog.setValue(false)
        showSearchEndDialog.setValue(searchEndDialogMsg)
    }

    /**
     * The persisted address is whatever configServiceApiAddress holds, which a search replaces
     * only when it finds a service.
     */
    fun save() {
        ApiSp.setServiceMode(configServiceMode)
        ApiSp.setApplyCacheApi(mainSwitchStatus.get())
        ApiSp.setServiceApiAddress(configServiceApiAddress.get())
        // The relaunch is posted 256 ms later on the UI thread, after the three ApiSp writes
        // above.
        ThreadUtils.runOnUiThreadDelayed({
            AppUtils.relaunchApp(
                true
            )
        }, 256)
    }

    companion object {
        /**
         * Sent as both username and password, and also the marker searched for in failure
         * messages.
         */
        const val TEST_API_USER_NAME: String = "textApi123"
    }
}

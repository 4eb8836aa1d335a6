package android.slc;

import android.slc.app.startup.TaskUtils;
import android.slc.appbase.api.slc.config.ApiSp;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.extras.user.entity.UserInfo;
import android.slc.extras.user.repository.remote.UserServiceRepository;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.effective.android.anchors.AnchorsManager;
import com.brivolix.junlv.AppRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** The scaffold's Retrofit on the test's stub backend, and a logged-in scaffold user. */
public final class SlcTestSupport {
  private SlcTestSupport() {}

  /** Saves the stub backend's address as the API address screen does (SlcApi reads it when it starts). */
  public static void useStubBackend() {
    ApiSp.setApplyCacheApi(true);
    ApiSp.setServiceApiAddress("http://127.0.0.1:" + Integer.getInteger("stub.port", StubBackend.DEFAULT_PORT) + "/");
  }

  /** For a screen started directly: the address, then the delayed start tasks (ARouter, ObjectBox, SlcApi) the welcome screen runs. */
  public static void startScaffold() {
    useStubBackend();
    // once a JVM, as in the app: OkDownload and ObjectBox take one instance a process
    if (!started) AnchorsManager.getInstance().start(TaskUtils.getDelayTask());
    started = true;
  }

  private static boolean started;

  /** Logs in through UserServiceRepository (which keeps the token) and sets the user as the login page does; the user, or null on failure. */
  public static UserInfo login(String user, String password) {
    UserInfo[] out = new UserInfo[1];
    boolean[] done = new boolean[1];
    UserServiceRepository.login(user, password).subscribe(e -> { out[0] = e.getData(); done[0] = true; }, t -> done[0] = true);
    AppRunner.idleUntil(() -> done[0], 10_000);
    GlobalDataVm.getInstance().userVmBox.userOf.set(out[0]);
    return out[0];
  }

  /** The views of a type under root, in layout order (the scaffold's bindings clear their tags). */
  public static <T extends View> List<T> views(View root, Class<T> type) {
    List<T> out = new ArrayList<>();
    if (type.isInstance(root)) out.add(type.cast(root));
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
    }
    return out;
  }

  /** The latest toast's text (ToastUtils shows it in its own view), waiting up to 3 s for one. */
  public static String toast() {
    AppRunner.idleUntil(() -> ShadowToast.getLatestToast() != null, 3_000);
    Toast t = ShadowToast.getLatestToast();
    if (t == null) return null;
    if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
    List<TextView> texts = t.getView() == null ? new ArrayList<>() : views(t.getView(), TextView.class);
    return texts.isEmpty() ? null : texts.get(0).getText().toString();
  }

  /** The texts shown in an activity's window. */
  public static List<String> texts(Activity a) {
    return views(a.getWindow().getDecorView(), TextView.class).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
  }

  /** Waits up to 8 s for a text, then taps its list row (the RecyclerView child holding it), or the row's child view with id. */
  public static void tapRow(Activity a, String text, int childId) {
    AppRunner.idleUntil(() -> texts(a).contains(text), 8_000);
    View v = views(a.getWindow().getDecorView(), TextView.class).stream().filter(t -> text.contentEquals(t.getText())).findFirst().get();
    while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
    (childId == 0 ? v : v.findViewById(childId)).performClick();
    AppRunner.idleUntil(() -> false, 300);
  }
}

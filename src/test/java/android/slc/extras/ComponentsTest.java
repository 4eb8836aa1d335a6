/*
 * Robolectric tests that call the repositories directly against the local test backend as a
 * logged-in user. They check that department users are saved to ObjectBox, that a dictionary tree
 * is read, that an attachment survives upload plus an okdownload download, that a multipart form
 * keeps its name field, and that reading a notification clears the unread count. await subscribes,
 * collects the items and runs the main looper until the source completes or fails, so each test
 * reads the first emitted response.
 */
package android.slc.extras;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.slc.SlcTestSupport;
import android.slc.appdb.core.DaoMaster;
import android.slc.appdb.user.service.UserDaoService;
import android.slc.extras.component.attchment.entity.Attachment;
import android.slc.extras.component.attchment.repository.remote.AttachmentServiceRepository;
import android.slc.extras.component.dict.entity.TreeDictWrap;
import android.slc.extras.component.dict.repository.TreeDictionaryRepository;
import android.slc.extras.user.repository.remote.UserServiceRepository;
import android.slc.module.system.repository.service.SystemNotifyRepository;
import android.slc.mp.po.BaseItem;
import android.slc.network.SimpleDownloadByOk;
import android.slc.network.SimpleDownloadByOkListener;
import android.slc.or.SlcParam;

import com.brivolix.junlv.AppRunner;
import com.liulishuo.okdownload.DownloadTask;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
    SlcTestSupport.login("admin", "admin123");
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  /** The items an observable emits until it ends (main looper and network running). */
  private static <T> List<T> await(Observable<T> source) {
    List<T> out = new ArrayList<>();
    boolean[] done = new boolean[1];
    // An error also ends the wait, after its stack trace is printed. The list then holds only what
    // came before the error, and the get(0) calls in the tests throw on an empty list.
    source.subscribe(out::add, t -> { t.printStackTrace(); done[0] = true; }, () -> done[0] = true);
    AppRunner.idleUntil(() -> done[0], 10_000);
    return out;
  }

  @Test public void departmentUsersAreStoredInObjectBox() {
    // Listing department 103 is expected to return two users and also to write them to the local
    // database read on the next line.
    assertEquals(2, await(UserServiceRepository.list(103)).get(0).getData().size());
    // Reads user id 5 back from ObjectBox, so this fails unless the list call stored it.
    assertEquals("zhaoliu", DaoMaster.getService(UserDaoService.class).get(5).getUserName());
  }

  @Test public void dictionaryTreeLoads() {
    TreeDictWrap wrap = await(TreeDictionaryRepository.dictionary("region", false)).get(0).getData();
    // The top-level labels of the region dictionary, in order; the first of them must have two
    // children.
    assertArrayEquals(new String[] {"广东省", "湖南省"}, wrap.getDictLabelArray());
    assertEquals(2, wrap.getSysDictList().get(0).getTdChildren().size());
  }

  @Test public void attachmentUploadedAndDownloadedIntact() throws Exception {
    File local = File.createTempFile("report", ".txt");
    byte[] content = "周报\n第一周".getBytes("UTF-8");
    Files.write(local.toPath(), content);
    // Wraps the local file as a picked item with its real size and a zero modification time.
    Attachment attachment = new Attachment(new BaseItem(1, local.getName(), local.getPath(), content.length, 0));
    await(AttachmentServiceRepository.uploadAttachment(attachment));
    // uploadAttachment fills in the server body on the same object that was passed in.
    assertNotNull(attachment.getNetBody());

    File dir = Files.createTempDirectory("down").toFile();
    boolean[] completed = new boolean[1];
    // Downloads from the server path into a fresh temporary directory under a new name, so the
    // comparison can only read the downloaded copy.
    SimpleDownloadByOk.newBuilder(attachment.getNetPath(), dir.getPath(), "copy.txt").toCommonlyConfig().build().getDownloadTask()
        .enqueue(new SimpleDownloadByOkListener() {
          @Override protected void progress(DownloadTask task, int percentage, long currentSize, long totalSize) {}
          @Override protected void started(DownloadTask task) {}
          @Override protected void completed(DownloadTask task) { completed[0] = true; }
          @Override protected void error(DownloadTask task, Exception e) { e.printStackTrace(); }
        });
    AppRunner.idleUntil(() -> completed[0], 10_000);
    assertArrayEquals(content, Files.readAllBytes(new File(dir, "copy.txt").toPath()));
    // the whole body is sent: the name field as well as the file part
    assertEquals("周报.txt", await(AttachmentServiceRepository.uploadFile(SlcParam.newBuilder().put("name", "周报.txt")
        .addPart(SlcParam.createPart("file", local, null)).toMultipartBody())).get(0).getData().getName());
  }

  @Test public void notificationReadLowersUnreadCount() {
    // Starts with one unread message; fetching its detail below is what the last assertion expects
    // to bring the count to 0.
    assertEquals(1, (int) await(SystemNotifyRepository.INSTANCE.messagesNumber()).get(0).getData());
    String id = await(SystemNotifyRepository.INSTANCE.notificationList(1, 0)).get(0).getData().getRecords().get(0).getId();
    assertEquals("系统维护通知", await(SystemNotifyRepository.INSTANCE.notificationDetail(id)).get(0).getData().get(0).getTitle());
    assertEquals(0, (int) await(SystemNotifyRepository.INSTANCE.messagesNumber()).get(0).getData());
  }
}

/*
 * Checks that a file picked in the media picker becomes an attachment. The Media provider,
 * registered under the authority "media", answers the picker's queries from its static table,
 * which points at two real files in a temporary directory. The test opens SlcMpActivity for one
 * PDF page capped at one pick, taps the only row and the first button, and reads the picked items
 * from the result intent. It then passes those items straight to AttachmentEditVmBox's result
 * callback and checks the name and the add-button flag.
 */
package android.slc.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.slc.SlcTestSupport;
import android.slc.extras.component.attchment.domain.AttachmentEditVmBox;
import android.slc.extras.component.attchment.utils.AttachmentUtils;
import android.slc.mp.po.i.IBaseItem;
import android.slc.mp.ui.SlcMpActivity;
import android.widget.Button;
import android.widget.ListView;

import com.brivolix.junlv.AppRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {
  /** MediaStore's files table: two files, rows kept by the query's "path LIKE ?" arguments. */
  public static class Media extends ContentProvider {
    /**
     * Rows of {id, path}. It must be set before the provider is created and queried, and it is
     * static so the instance Robolectric builds can see it.
     */
    static String[][] files;
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      MatrixCursor c = new MatrixCursor(projection);
      for (String[] f : files) {
        boolean keep = args == null;
        // With null arguments every row is kept. Otherwise each argument loses its first character
        // and is matched as a path suffix, so an argument such as "%.pdf" keeps 合同.pdf and drops
        // notes.txt.
        for (int i = 0; args != null && i < args.length; i++) keep |= f[1].endsWith(args[i].substring(1));
        // Values go in by position, so the projection must have exactly these six columns in this
        // order; MatrixCursor rejects a row of a different length. The size and the name are read
        // from the file on disk.
        if (keep) c.addRow(new Object[] {f[0], f[1], new File(f[1]).length(), new File(f[1]).getName(), null, 0});
      }
      return c;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test public void pickedFileBecomesAnAttachment() throws Exception {
    File dir = Files.createTempDirectory("Download").toFile();
    // The non-ASCII name is checked again at the end, after it has passed through both the picker
    // and the attachment box.
    File pdf = new File(dir, "合同.pdf"), txt = new File(dir, "notes.txt");
    Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
    Files.write(txt.toPath(), "x".getBytes());
    Media.files = new String[][] {{"1", pdf.getPath()}, {"2", txt.getPath()}};
    // Registering the provider before the activity is built lets the picker's first query find it.
    Robolectric.buildContentProvider(Media.class).create("media");

    // One file page with the PDF filter and at most one pick. The config reaches the activity as
    // an intent extra.
    Intent open = new Intent().putExtra(SlcMp.KEY_MP_CONFIG, new SlcMpConfig.Builder().loadFile(4, "Pdf", AttachmentUtils.Pdf).setMaxPicker(1).build());
    Activity picker = Robolectric.buildActivity(SlcMpActivity.class, open).setup().get();
    ListView list = SlcTestSupport.views(picker.getWindow().getDecorView(), ListView.class).get(0);
    // Files load asynchronously, so the list count is polled for up to five seconds.
    AppRunner.idleUntil(() -> list.getCount() > 0, 5_000);
    assertEquals(1, list.getCount()); // only the Pdf page's files
    list.performItemClick(list.getChildAt(0), 0, 0);
    // The first Button in the window is taken as the confirm control, which finishes the picker
    // with its result.
    SlcTestSupport.views(picker.getWindow().getDecorView(), Button.class).get(0).performClick();
    assertTrue(picker.isFinishing());
    @SuppressWarnings("unchecked")
    List<IBaseItem> picked = (List<IBaseItem>) Shadows.shadowOf(picker).getResultIntent().getSerializableExtra(SlcMp.KEY_MP_RESULT);
    assertEquals(pdf.getPath(), picked.get(0).getPath());

    AttachmentEditVmBox<?> edit = new AttachmentEditVmBox<>();
    edit.setMaxCount(1);
    // The list goes to the callback directly, without launching an activity; with a cap of one,
    // this single item fills the box.
    edit.selectAttEventResultCallback.onActivityResult(picked);
    assertEquals("合同.pdf", edit.getDataList().get(0).getAttachmentName());
    assertFalse(edit.showAddBtn.get()); // full: no more adding
  }
}

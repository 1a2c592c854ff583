/*
 * Robolectric tests of WordToTextActivity: files are written to external storage, the activity is
 * opened with "path" and "type" extras, and the editor text is read right after setup. Trampoline
 * schedulers make parsing finish inside setup(). Each successful open also stores a record, which
 * the tests check by its type tag and by counting.
 */
package com.v.dub.ui.mime.toText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.RecordToTextEntity;
import com.v.dub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class WordToTextTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Builds and sets up a new activity for each call and returns its editor text at that moment.
     */
    private String open(File f, String type) {
        return ((TextView) Robolectric.buildActivity(WordToTextActivity.class, new Intent(app, WordToTextActivity.class)
                .putExtra("path", f.getPath()).putExtra("type", type)).setup().get().findViewById(R.id.et_text)).getText().toString();
    }

    private List<RecordToTextEntity> records() {
        return DatabaseManager.getInstance(app).getRecordToTextDao().queryAll();
    }

    @Test
    public void subtitleLosesItsNumbersAndTimesAndTextItsCarriageReturns() throws Exception {
        File srt = new File(app.getExternalFilesDir(null), "a.srt");
        // Sequence numbers and timing lines are dropped, blank separators disappear and CRLF
        // becomes LF. The text line ending in "42" is kept, so only whole lines are removed, never
        // numbers within text.
        Files.write(srt.toPath(), ("1\r\n00:00:01,000 --> 00:00:02,500\r\nHello there\r\n\r\n"
                + "2\r\n00:00:03,000 --> 00:00:04,000\r\n第二行 42\r\n").getBytes(StandardCharsets.UTF_8));
        assertEquals("Hello there\n第二行 42", open(srt, "srt"));
        assertEquals("type_text_srt", records().get(0).getType());

        File txt = new File(app.getExternalFilesDir(null), "a.txt");
        // The byte order mark is stripped, CRLF becomes LF and the trailing line break is dropped,
        // so the result is "one\ntwo".
        Files.write(txt.toPath(), "\uFEFFone\r\ntwo\r\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("one\ntwo", open(txt, "txt"));
    }

    @Test
    public void officeFilesGiveTheirTextAndUnreadableOnesAreRefused() throws Exception {
        File docx = new File(app.getExternalFilesDir(null), "a.docx");
        // A docx reduced to word/document.xml alone. Runs in one paragraph are joined, so "Tom & "
        // and "Jerry" become "Tom & Jerry", and the entity is decoded. Paragraphs are split by
        // "\n", and the tab element adds nothing before "end".
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(docx))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document><w:body><w:p><w:r><w:t>Tom &amp; </w:t></w:r><w:r><w:t xml:space=\"preserve\">Jerry</w:t></w:r></w:p>"
                    + "<w:p><w:r><w:tab/><w:t>end</w:t></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("Tom & Jerry\nend", open(docx, "docx"));
        assertEquals("type_text_word", records().get(0).getType());

        File xlsx = new File(app.getExternalFilesDir(null), "a.xlsx");
        // Cells of type s hold indexes into the shared strings: 0 is "name", and 1 is the rich
        // text "A" plus "nn", giving "Ann". The empty B1 still gives an empty field, hence two
        // tabs before 3.5. C1's number is copied as written, and the inline string gives "x".
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(xlsx))) {
            zip.putNextEntry(new ZipEntry("xl/sharedStrings.xml"));
            zip.write("<sst><si><t>name</t></si><si><r><t>A</t></r><r><t>nn</t></r></si></sst>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("xl/worksheets/sheet1.xml"));
            zip.write(("<worksheet><sheetData><row r=\"1\"><c r=\"A1\" t=\"s\"><v>0</v></c><c r=\"B1\"/><c r=\"C1\"><v>3.5</v></c></row>"
                    + "<row r=\"2\"><c r=\"A2\" t=\"s\"><v>1</v></c><c r=\"B2\" t=\"inlineStr\"><is><t>x</t></is></c></row></sheetData></worksheet>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("name\t\t3.5\nAnn\tx", open(xlsx, "xlsx"));

        File pdf = new File(app.getExternalFilesDir(null), "a.pdf");
        // A hand-written single-page PDF whose content stream draws "Hello pdf" in Helvetica.
        Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length 38>>stream\nBT /F1 12 Tf 10 50 Td (Hello pdf) Tj ET\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF").getBytes());
        assertEquals("Hello pdf", open(pdf, "pdf"));

        File broken = new File(app.getExternalFilesDir(null), "b.pdf");
        // A file holding only the PDF header leaves the editor empty and shows the read-failure
        // toast. The three records are for the docx, the xlsx and the valid PDF, so the broken
        // file is not stored.
        Files.write(broken.toPath(), "%PDF-1.4".getBytes());
        assertEquals("", open(broken, "pdf"));
        assertEquals("文件读取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(3, records().size());
        assertTrue(records().stream().noneMatch(r -> r.getFilePath().equals(broken.getPath())));
    }
}

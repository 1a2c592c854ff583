/*
 * Extracts plain text from a local document or subtitle file, picking a reader by the "type"
 * extra, and saves it as a record. Plain text and subtitles are read as UTF-8, and doc and pdf use
 * Apache POI and PdfBox. For docx, pptx and xlsx, text is pulled with regular expressions from the
 * zip's XML entries. Reading runs on the io scheduler; an UnsupportedOperationException for an
 * unknown type produces its own toast.
 */
package com.v.dub.ui.mime.toText;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.v.dub.R;
import com.v.dub.databinding.ActivityToTextWordBinding;
import com.v.dub.utils.VTBStringUtils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.viterbi.common.utils.ToastUtils;

import org.apache.poi.hwpf.extractor.WordExtractor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The text of a document ("path", "type": txt, srt, doc, docx, pdf, xlsx, pptx); saved as a "type_text_word" or
 * "type_text_srt" record.
 */
public class WordToTextActivity extends BaseToTextActivity<ActivityToTextWordBinding> {
    /**
     * Matches one spreadsheet cell: group 1 holds its attributes, and group 2 holds its body, or
     * null for a self-closing cell.
     */
    private static final Pattern CELL = Pattern.compile("<c\\b([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_to_text_word);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        String type = getIntent().getStringExtra("type");
        initToolBar("srt".equals(type) ? "字幕转文字" : "文档转文字");
        // PdfBox resources must be initialised before readText loads a PDF.
        PDFBoxResourceLoader.init(getApplicationContext());
        binding.tvName.setText(new File(path).getName());
        initEditor();
        showLoadingDialog();
        Observable.fromCallable(() -> readText(path, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    hideLoadingDialog();
                    if (text.isEmpty()) {
                        ToastUtils.showShort("文件中没有可提取的文字");
                        return;
                    }
                    etText.setText(text);
                    // The record is tagged "type_text_srt" for subtitles and "type_text_word" for
                    // everything else, with the file path as its source.
                    VTBStringUtils.insert(mContext, path, etText.getText().toString(), "srt".equals(type) ? "type_text_srt" : "type_text_word");
                }, e -> {
                    hideLoadingDialog();
                    ToastUtils.showShort(e instanceof UnsupportedOperationException ? "暂不支持该格式的文件" : "文件读取失败");
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Unknown types throw UnsupportedOperationException, which initView turns into the
     * unsupported-format toast rather than the read-error toast.
     */
    static String readText(String path, String type) throws Exception {
        switch (type) {
            case "txt":
                // Drops byte-order marks and turns CRLF into LF.
                return read(path).replace("\uFEFF", "").replace("\r\n", "\n").trim();
            case "srt":
                return srtToText(read(path));
            case "docx":
                return officeText(path, "word/document.xml", "w");
            case "pptx":
                return officeText(path, "ppt/slides/slide", "a");
            case "xlsx":
                return xlsxText(path);
            case "doc":
                try (WordExtractor doc = new WordExtractor(new FileInputStream(path))) {
                    return doc.getText().trim();
                }
            case "pdf":
                try (PDDocument pdf = PDDocument.load(new File(path))) {
                    return new PDFTextStripper().getText(pdf).trim();
                }
            default:
                throw new UnsupportedOperationException(type);
        }
    }

    private static String read(String path) {
        return FileIOUtils.readFile2String(path, "UTF-8");
    }

    /** Subtitle lines without the cue numbers, the time lines and blank lines. */
    static String srtToText(String srt) {
        StringBuilder sb = new StringBuilder();
        for (String line : srt.replace("\uFEFF", "").split("\r?\n")) {
            line = line.trim();
            // Drops blank lines, lines of digits only and timing lines such as "00:00:01,000 -->
            // 00:00:04,000"; a subtitle line made only of digits is dropped too.
            if (line.isEmpty() || line.matches("\\d+") || line.matches("\\d+:\\d+:\\d+[,.]\\d+\\s*-->.*")) continue;
            sb.append(line).append('\n');
        }
        return sb.toString().trim();
    }

    /** Paragraphs (ns:p) of the text runs (ns:t) in the zip's xml entries whose names start with prefix. */
    private static String officeText(String path, String prefix, String ns) throws Exception {
        // The optional group needs whitespace after the tag name, so "<w:t
        // xml:space=\"preserve\">" matches while "<w:tab/>" and "<w:tbl>" do not.
        Pattern run = Pattern.compile("<" + ns + ":t(?:\\s[^>]*)?>([^<]*)</" + ns + ":t>");
        StringBuilder sb = new StringBuilder();
        for (String xml : entries(path, prefix)) {
            // Runs inside one paragraph are joined without separators, and each non-blank
            // paragraph ends with a newline.
            for (String p : xml.split("</" + ns + ":p>")) {
                StringBuilder line = new StringBuilder();
                Matcher m = run.matcher(p);
                while (m.find()) line.append(unescape(m.group(1)));
                if (line.toString().trim().length() > 0) sb.append(line).append('\n');
            }
        }
        return sb.toString().trim();
    }

    /** Rows of every sheet, cells separated by tabs; shared strings resolved. */
    private static String xlsxText(String path) throws Exception {
        List<String> shared = new ArrayList<>();
        for (String xml : entries(path, "xl/sharedStrings.xml")) {
            // Splitting on "</si>" leaves a trailing piece after the last item; it is appended
            // last, so the indices of the real strings are unchanged.
            for (String si : xml.split("</si>")) shared.add(tText(si));
        }
        StringBuilder sb = new StringBuilder();
        for (String xml : entries(path, "xl/worksheets/sheet")) {
            for (String row : xml.split("</row>")) {
                List<String> cells = new ArrayList<>();
                Matcher c = CELL.matcher(row);
                while (c.find()) {
                    String body = c.group(2) == null ? "" : c.group(2);
                    Matcher v = Pattern.compile("<v>([^<]*)</v>").matcher(body);
                    String value = v.find() ? unescape(v.group(1)) : "";
                    // For a shared-string cell, the numeric value is an index into shared, so
                    // <v>3</v> takes the fourth shared string.
                    if (c.group(1).contains("t=\"s\"") && !value.isEmpty()) value = shared.get(Integer.parseInt(value));
                    if (c.group(1).contains("t=\"inlineStr\"")) value = tText(body);
                    cells.add(value);
                }
                // Empty cells keep their tab positions until the row is trimmed, so cells "", "a",
                // "b" give "\ta\tb", which trims to "a\tb".
                String line = TextUtils.join("\t", cells).trim();
                if (!line.isEmpty()) sb.append(line).append('\n');
            }
        }
        return sb.toString().trim();
    }

    private static String tText(String xml) {
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("<t(?:\\s[^>]*)?>([^<]*)</t>").matcher(xml);
        while (m.find()) sb.append(unescape(m.group(1)));
        return sb.toString();
    }

    /**
     * Reads every zip entry whose name starts with prefix and ends in ".xml", decoded as UTF-8.
     */
    private static List<String> entries(String path, String prefix) throws Exception {
        List<String> out = new ArrayList<>();
        try (ZipFile zip = new ZipFile(path)) {
            List<ZipEntry> list = new ArrayList<>();
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry z = e.nextElement();
                if (z.getName().startsWith(prefix) && z.getName().endsWith(".xml")) list.add(z);
            }
            // Sorting by name length, then by name, keeps numbered parts in order: "slide2.xml"
            // comes before "slide10.xml".
            Collections.sort(list, (a, b) -> a.getName().length() != b.getName().length()
                    ? a.getName().length() - b.getName().length() : a.getName().compareTo(b.getName()));
            for (ZipEntry z : list) {
                out.add(new String(ConvertUtils.inputStream2Bytes(zip.getInputStream(z)), "UTF-8"));
            }
        }
        return out;
    }

    private static String unescape(String s) {
        // "&amp;" is replaced last so an escaped entity stays literal: "&amp;lt;" becomes "&lt;",
        // not "<".
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}

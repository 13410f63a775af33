// Stand-in for the backend's document conversion (the real server can't be had), done with PDFBox and POI.
package backend;

import java.awt.geom.Rectangle2D;
import java.io.*;
import java.util.*;
import org.apache.fontbox.ttf.CmapLookup;
import org.apache.fontbox.ttf.TrueTypeCollection;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.ooxml.POIXMLDocument;
import org.apache.poi.sl.usermodel.TextShape.TextAutofit;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

public class Converter {
    static final String FONT_FILE = "src/main/assets/wqy-microhei.ttc";
    static final float SIZE = 11, LEADING = 16, MARGIN = 50;

    public static byte[] convert(byte[] input, String name, String type) throws Exception {
        switch (String.valueOf(type)) {
            case "pdf": return toPdf(input, String.valueOf(name));
            case "doc": case "xls": case "ppt": return fromPdf(input, type);
            default: throw new IllegalArgumentException("unknown conversion type: " + type);
        }
    }

    // PDF -> Office: one list of text lines per PDF page.
    static byte[] fromPdf(byte[] input, String type) throws IOException {
        List<String[]> pages = new ArrayList<>();
        try (PDDocument pdf = PDDocument.load(input)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                pages.add(stripper.getText(pdf).split("\\R"));
            }
        }
        if (type.equals("doc")) {
            XWPFDocument doc = new XWPFDocument();
            for (int p = 0; p < pages.size(); p++) {
                String[] lines = pages.get(p);
                for (int i = 0; i < lines.length; i++) {
                    XWPFParagraph para = doc.createParagraph();
                    para.setPageBreak(p > 0 && i == 0);
                    para.createRun().setText(lines[i]);
                }
            }
            return bytes(doc);
        }
        if (type.equals("xls")) {
            XSSFWorkbook book = new XSSFWorkbook();
            for (int p = 0; p < pages.size(); p++) {
                XSSFSheet sheet = book.createSheet("Page " + (p + 1));
                String[] lines = pages.get(p);
                for (int i = 0; i < lines.length; i++) sheet.createRow(i).createCell(0).setCellValue(lines[i]);
            }
            return bytes(book);
        }
        XMLSlideShow show = new XMLSlideShow();
        for (String[] lines : pages) {
            XSLFTextBox box = show.createSlide().createTextBox();
            box.setAnchor(new Rectangle2D.Double(36, 36, 648, 468));
            box.setWordWrap(true);
            box.setTextAutofit(TextAutofit.NORMAL);
            box.setText(String.join("\n", lines).strip());
        }
        return bytes(show);
    }

    static byte[] bytes(POIXMLDocument doc) throws IOException {
        try (doc) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.write(out);
            return out.toByteArray();
        }
    }

    // Office -> PDF: extracted text laid out on A4 pages.
    static byte[] toPdf(byte[] input, String name) throws Exception {
        if (!name.toLowerCase(Locale.ROOT).matches(".*\\.(docx?|xlsx?|pptx?)"))
            throw new IllegalArgumentException("not a Word, Excel or PowerPoint file: " + name);
        String text;
        try (POITextExtractor extractor = ExtractorFactory.createExtractor(new ByteArrayInputStream(input))) {
            text = extractor.getText();
        }
        try (PDDocument doc = new PDDocument();
             TrueTypeCollection fonts = new TrueTypeCollection(new File(FONT_FILE))) {
            TrueTypeFont ttf = fonts.getFontByName("WenQuanYiMicroHei");
            PDType0Font font = PDType0Font.load(doc, ttf, true);
            CmapLookup cmap = ttf.getUnicodeCmapLookup();
            float width = PDRectangle.A4.getWidth() - 2 * MARGIN, top = PDRectangle.A4.getHeight() - MARGIN - SIZE;
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\\R", -1)) wrap(clean(line, cmap), font, width, lines);
            int perPage = (int) ((PDRectangle.A4.getHeight() - 2 * MARGIN) / LEADING);
            for (int i = 0; i == 0 || i < lines.size(); i += perPage) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(font, SIZE);
                    cs.setLeading(LEADING);
                    cs.newLineAtOffset(MARGIN, top);
                    for (String l : lines.subList(i, Math.min(i + perPage, lines.size()))) {
                        cs.showText(l);
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    // Tabs become spaces, control characters go, characters the font lacks become '?'.
    static String clean(String line, CmapLookup cmap) {
        StringBuilder sb = new StringBuilder();
        line.replace("\t", "    ").codePoints().filter(cp -> !Character.isISOControl(cp))
                .forEach(cp -> sb.appendCodePoint(cmap.getGlyphId(cp) > 0 ? cp : '?'));
        return sb.toString();
    }

    // Breaks a line to fit the width, at the last space if there is one, else anywhere (as CJK text needs).
    static void wrap(String s, PDType0Font font, float width, List<String> out) throws IOException {
        while (true) {
            int end = 0, space = -1;
            float w = 0;
            while (end < s.length()) {
                int n = Character.charCount(s.codePointAt(end));
                w += font.getStringWidth(s.substring(end, end + n)) * SIZE / 1000;
                if (w > width && end > 0) break;
                if (s.charAt(end) == ' ') space = end;
                end += n;
            }
            if (end == s.length()) { out.add(s); return; }
            out.add(s.substring(0, space > 0 ? space : end));
            s = s.substring(space > 0 ? space : end).stripLeading();
            if (s.isEmpty()) return;
        }
    }
}

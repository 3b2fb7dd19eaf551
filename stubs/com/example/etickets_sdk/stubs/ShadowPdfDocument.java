/*
 * Test stand-in for the host's PDF renderer, android.graphics.pdf.PdfDocument, which has no
 * native side under Robolectric. Registered in robolectric.properties. Each page is drawn on a
 * white bitmap of the page's size, and writeTo writes every finished page as a PNG image.
 * It holds only what Eticket.createPdf calls.
 */
package com.example.etickets_sdk.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private Bitmap currentPage;
    private final List<Bitmap> finishedPages = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        currentPage = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        currentPage.eraseColor(Color.WHITE);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(currentPage)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        finishedPages.add(currentPage);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        for (Bitmap page : finishedPages) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Implementation
    protected void close() {
        finishedPages.clear();
    }
}

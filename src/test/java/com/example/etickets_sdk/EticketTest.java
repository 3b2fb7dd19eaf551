/*
 * Drives Eticket under Robolectric, where generarQr fills bitmapQr and createPdf saves a ticket
 * built from DatosCajaR values into Downloads. ShadowPdfDocument draws each page on a white bitmap
 * and writes the finished pages as PNG, so the saved file can be decoded as an image and its
 * pixels inspected. The tests check the QR bitmap's size and colours, the saved file's name, that
 * its stream is closed, and that a label stays visible. A further test makes Downloads a link into
 * /proc so that createPdf must report failure.
 */
package com.example.etickets_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EticketTest {

    @Test
    public void generarQrLeavesA500x500BitmapWithDarkAndLightPixels() {
        Eticket eticket = new Eticket();
        // bitmapQr is set by this call; the createPdf tests also call it before saving.
        eticket.generarQr();

        assertEquals(500, eticket.bitmapQr.getWidth());
        assertEquals(500, eticket.bitmapQr.getHeight());
        // getPixels copies all 500 × 500 = 250000 pixels row by row, with a stride of 500.
        int[] pixels = new int[500 * 500];
        eticket.bitmapQr.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        // Together the two checks rule out an all-black or all-white bitmap.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == Color.BLACK));
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == Color.WHITE));
    }

    @Test
    public void createPdfSavesTheInvoiceInDownloads() throws Exception {
        Eticket eticket = new Eticket();
        eticket.generarQr();

        assertTrue(createPdf(eticket, ticket()));

        File[] files = downloads().listFiles();
        // Exactly one file is expected: the one this call saved.
        assertEquals(1, files.length);
        // The name is Factura_, then two groups of three two-digit numbers joined by &, for
        // example Factura_05-03-24&14-05-09.pdf.
        assertTrue(files[0].getName(),
                files[0].getName().matches("Factura_\\d{2}-\\d{2}-\\d{2}&\\d{2}-\\d{2}-\\d{2}\\.pdf"));
        // The stream that wrote the file is closed.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            // Each entry in /proc/self/fd links to a file this process holds open, so a match
            // would mean the output stream was never closed.
            assertFalse(files[0].getCanonicalPath().equals(fd.getCanonicalPath()));
        }
        // The stand-in writes the page as an image: the QR must leave the "21%" label visible.
        byte[] image = Files.readAllBytes(files[0].toPath());
        // ShadowPdfDocument writes pages in order, so decodeByteArray reads the first page.
        Bitmap page = BitmapFactory.decodeByteArray(image, 0, image.length);
        int[] label = new int[70 * 35];
        // This copies a 70 × 35 block starting at x 40, y 1350, with a stride of 70; one black
        // pixel there is enough to pass.
        page.getPixels(label, 0, 70, 40, 1350, 70, 35);
        assertTrue(Arrays.stream(label).anyMatch(p -> p == Color.BLACK));
    }

    @Test
    public void createPdfReturnsFalseWhenTheFileCannotBeOpened() throws Exception {
        File downloads = downloads();
        // delete succeeds only on an empty directory; the symbolic link then takes the folder's
        // place.
        assertTrue(downloads.delete());
        // No file can be created under /proc.
        Files.createSymbolicLink(downloads.toPath(), Paths.get("/proc"));
        Eticket eticket = new Eticket();
        eticket.generarQr();

        // The output file cannot be opened under the linked path, and createPdf must report this
        // by returning false.
        assertFalse(createPdf(eticket, ticket()));
    }

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * The sample amounts agree with each other: the line amounts 2 × 1.0 + 0.9 + 8.0 = 10.9 equal
     * the total, so do 2.64 + 0.26 + 6.61 + 1.39, and the change is 20.0 − 10.9 = 9.1.
     */
    private static DatosCajaR ticket() {
        DatosCajaR datos = new DatosCajaR();
        datos.setNombreComercio("Tienda Ejemplo");
        datos.setNombreFiscal("Ejemplo S.L.");
        datos.setNumero("912345678");
        datos.setDireccionFiscal("Calle Mayor 1");
        datos.setCif("B12345678");
        datos.setFactura("F-0001");
        datos.setListArticulos(Arrays.asList("Pan", "Leche", "Vino"));
        datos.setListunidades(Arrays.asList("2", "1", "1"));
        datos.setListPrecios(Arrays.asList(1.0, 0.9, 8.0));
        datos.setListImportes(Arrays.asList(2.0, 0.9, 8.0));
        datos.setBase10(2.64);
        datos.setCuota10(0.26);
        datos.setBase21(6.61);
        datos.setCuota21(1.39);
        datos.setTotal(10.9);
        datos.setEfectivo(20.0);
        datos.setCambio(9.1);
        return datos;
    }

    /**
     * The getters are passed in createPdf's parameter order: the text fields, then cash, change,
     * total, the four IVA amounts, and the four lists.
     */
    private static boolean createPdf(Eticket eticket, DatosCajaR d) {
        return eticket.createPdf(d.getNombreComercio(), d.getNombreFiscal(), d.getNumero(), d.getDireccionFiscal(),
                d.getCif(), d.getFactura(), d.getEfectivo(), d.getCambio(), d.getTotal(), d.getBase10(),
                d.getCuota10(), d.getBase21(), d.getCuota21(), d.getListArticulos(), d.getListunidades(),
                d.getListPrecios(), d.getListImportes());
    }
}

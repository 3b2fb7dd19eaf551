/*
 * Renders a one-page simplified invoice receipt onto an Android PdfDocument and saves it in the
 * public Downloads folder. createPdf draws every part at fixed pixel positions on a 1200 by 2010
 * page: shop header, invoice number with the current date and time, an item table fed by four
 * parallel lists, a VAT table, a QR image, totals, an offer box and a closing line. The QR image
 * comes from the bitmapQr field, which only generarQr sets, so generarQr has to run before
 * createPdf. All amounts are printed exactly as passed, and nothing here adds them up or checks
 * them.
 */
package com.example.etickets_sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Eticket {

    Date date;
    int pageW = 1200;
    private DatosCajaR datosObtenidos;
    String pdf;
    Bitmap bitmapQr;
    DateFormat dateFormat;
    /**
     * fecha and hora hold the dd-MM-yy date and HH:mm:ss time of the last createPdf call, and both
     * feed the output file name.
     */
    String fecha, hora, respStr;
    /**
     * Each createPdf call sets this to whether the PDF bytes reached the file, and then returns
     * it.
     */
    boolean pdfCreado = false;
    float[] prices = {0,200,300,450,325,500};
    ArrayList<ListaProd> listaProds = new ArrayList<ListaProd>();

    public boolean createPdf (String nombreComercio,String nombreFiscal, String numero, String direccionFiscal, String cif, String factura,
                              double efectivo, double cambio, double total, double base10, double cuota10, double base21, double cuota21, List<String> art,
                              List<String> unidad, List<Double> precios, List<Double> importe){



        // One Date snapshot feeds the printed date, the printed time and the file name, so all
        // three agree.
        date = new Date();
        PdfDocument myPdf =  new PdfDocument();
        Paint miPaint = new Paint();
        Paint tittle = new Paint();
        // The page is pageW (1200) wide and 2010 tall, with page number 1, and every coordinate
        // below assumes these sizes.
        PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(pageW,2010,1).create();
        PdfDocument.Page myPage = myPdf.startPage(myPageInfo);
        Canvas canvas = myPage.getCanvas();

        //CABECERA
        //Nombre Comercial
        tittle.setTextAlign(Paint.Align.CENTER);
        // tittle is shared by all centered header lines, so size and typeface are set again before
        // each group; with CENTER alignment and x = pageW/2 = 600, each line is centered on the
        // page.
        tittle.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.ITALIC));
        tittle.setTextSize(70);
        canvas.drawText(nombreComercio, pageW/2,110,tittle);

        //Nombre Fiscal
        canvas.drawText(nombreFiscal, pageW/2,190,tittle);

        //Telefono
        tittle.setTextAlign(Paint.Align.CENTER);
        tittle.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.ITALIC));
        tittle.setTextSize(60);
        // The y value of 410 puts this line below the address (250) and the CIF (330), so the page
        // order follows the y values, not the code order.
        canvas.drawText("Tel. "+numero.toString() , pageW/2,410,tittle);

        //Direccion
        tittle.setTextAlign(Paint.Align.CENTER);
        tittle.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.ITALIC));
        tittle.setTextSize(55);
        canvas.drawText(direccionFiscal, pageW/2,250,tittle);

        //Cif
        canvas.drawText(cif, pageW/2,330,tittle);

        //Asteriscos
        tittle.setTextAlign(Paint.Align.CENTER);
        tittle.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.ITALIC));
        tittle.setTextSize(70);
        canvas.drawText("********************************************", pageW/2,510,tittle);
        canvas.drawText("Factura Simplificada", pageW/2,570,tittle);
        canvas.drawText("**********************************************", pageW/2,650,tittle);

        //INFORMACION FACTURA
        //Factura
        miPaint.setTextAlign(Paint.Align.LEFT);
        miPaint.setTextSize(35);
        miPaint.setColor(Color.BLACK);
        canvas.drawText("Factura Nº: "+factura.toString(), 20, 700, miPaint);

        //Fecha
        miPaint.setTextAlign(Paint.Align.CENTER);
        // SimpleDateFormat here uses the device's default locale and time zone.
        dateFormat = new SimpleDateFormat("dd-MM-yy");
        fecha = dateFormat.format(date);
        canvas.drawText("Fecha: " + dateFormat.format(date), 630, 700, miPaint);

        //Hora
        dateFormat = new SimpleDateFormat("HH:mm:ss");
        hora = dateFormat.format(date);
        canvas.drawText("Hora: "+dateFormat.format(date), pageW-130, 700, miPaint);

        //TABLA

        //Rectangulo de la tabla
        miPaint.setStyle(Paint.Style.STROKE);
        // STROKE makes drawRect draw only an outline; the style goes back to FILL before any text,
        // or the headers would come out hollow.
        miPaint.setStrokeWidth(2);
        canvas.drawRect(20,780,pageW-20,860,miPaint);

        //Cabeceras de la tabla
        miPaint.setTextAlign(Paint.Align.LEFT);
        miPaint.setStyle(Paint.Style.FILL);
        canvas.drawText("Item Descripcion",200, 830, miPaint);
        canvas.drawText("Precio U.",620, 830, miPaint);
        canvas.drawText("Cantidad",800, 830, miPaint);
        canvas.drawText("Importe(€)",990, 830, miPaint);

        //Separadores de columnas
        canvas.drawLine(180,790,180,840,miPaint);
        canvas.drawLine(610,790,610,840,miPaint);
        canvas.drawLine(790,790,790,840,miPaint);
        canvas.drawLine(980,790,980,840,miPaint);

        //Articulos
        int yArt = 900;
        // Each of the four lists is drawn on its own, from y 900 down in 40 px steps, so row i of
        // every list lands at y = 900 + 40*i (third row: 900 + 80 = 980). The lists need matching
        // order for a row to line up across columns, and eight rows (y 900 to 1180) fit above the
        // IVA box at y 1200.
        for (int i = 0; i<art.size();i++){
            canvas.drawText(art.get(i), 200, yArt, miPaint);
            yArt=yArt+40;
        }

        //Unidades
        int yUnidad = 900;
        for (int i = 0; i<unidad.size();i++){
            canvas.drawText(unidad.get(i), 800, yUnidad, miPaint);
            yUnidad=yUnidad+40;
        }

        //Precios
        int yPrecio = 900;
        for (int i = 0; i<precios.size();i++){
            canvas.drawText(String.valueOf(precios.get(i)), 620, yPrecio, miPaint);
            yPrecio=yPrecio+40;
        }

        //Importes
        int yImporte = 900;
        for (int i = 0; i<importe.size();i++){
            canvas.drawText(String.valueOf(importe.get(i)), 990, yImporte, miPaint);
            yImporte=yImporte+40;
        }

        //Comienza IVA
        miPaint.setTextAlign(Paint.Align.RIGHT);
        miPaint.setTextAlign(Paint.Align.LEFT);

        //Rectangulo de la tabla
        miPaint.setStyle(Paint.Style.STROKE);
        miPaint.setStrokeWidth(2);
        canvas.drawRect(20,1200,pageW-20,1270,miPaint);
        miPaint.setTextAlign(Paint.Align.LEFT);
        miPaint.setStyle(Paint.Style.FILL);
        canvas.drawText("Iva", 40, 1250, miPaint);
        canvas.drawText("Base",500, 1250, miPaint);
        canvas.drawText("Cuota", 990, 1250, miPaint);
        //Separadores de columnas
        canvas.drawLine(480,1200,480,1270,miPaint);
        canvas.drawLine(970,1200,970,1270,miPaint);

        //Contenido Iva
        miPaint.setTextSize(40);


        // Only the 10% and 21% rates get rows, and their base and cuota values are printed as
        // received.
        canvas.drawText("10%", 40, 1320, miPaint);
        canvas.drawText("21%", 40, 1380, miPaint);

        // Double.toString uses no fixed number of decimals, so 12.5 prints as "12.5" and 10.0 as
        // "10.0".
        canvas.drawText(Double.toString(base10),500, 1320, miPaint);
        canvas.drawText(Double.toString(base21),  500, 1380, miPaint);

        canvas.drawText(Double.toString(cuota10), 990, 1320, miPaint);
        canvas.drawText(Double.toString(cuota21),  990, 1380, miPaint);

        //Qr
        miPaint.setColor(Color.BLACK);
        // The QR from generarQr is 500x500, so at (0,1415) it covers x 0–500 and y 1415–1915, below
        // the IVA rows. That keeps it left of the total box at x 680 and the offer box at x 500.
        canvas.drawBitmap(bitmapQr,0,1415,miPaint);

        //Total
        canvas.drawLine(680,1415,pageW-20,1415,miPaint);
        //Rectangulo
        miPaint.setColor(Color.rgb(247,147,30));
        // The style is still FILL, so this draws a solid orange box, and the black total text is
        // drawn on top of it afterwards.
        canvas.drawRect(680,1430,pageW-20,1550,miPaint);

        miPaint.setColor(Color.BLACK);
        miPaint.setTextSize(60);
        miPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Total:", 700, 1515, miPaint);
        miPaint.setTextAlign(Paint.Align.RIGHT);
        miPaint.setTextSize(60);
        // Right alignment at pageW-40 = 1160 makes the amount end 40 px from the right edge,
        // whatever its length.
        canvas.drawText(Double.toString(total),pageW-40, 1515, miPaint);

        miPaint.setTextAlign(Paint.Align.LEFT);
        miPaint.setTextSize(50);
        canvas.drawText("Efectivo:", 700, 1600, miPaint);
        canvas.drawText("Cambio:", 700, 1650, miPaint);
        miPaint.setTextAlign(Paint.Align.RIGHT);

        miPaint.setTextSize(50);
        canvas.drawText(Double.toString(efectivo),pageW-40, 1600, miPaint);
        canvas.drawText(Double.toString(cambio),pageW-40, 1650, miPaint);

        //Gracias por su Visita
        tittle.setTextAlign(Paint.Align.CENTER);
        tittle.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.ITALIC));
        tittle.setTextSize(50);
        canvas.drawText("Gracias por su Visita", pageW/2,2000,tittle);

        //Ofertas
        miPaint.setColor(Color.rgb(203,73,73));
        // Solid red offer box from x 500 to 1140 and y 1700 to 1910; its three text lines start at
        // x 550 inside it.
        canvas.drawRect(500,1700,pageW-60,1910,miPaint);

        miPaint.setColor(Color.BLACK);
        miPaint.setTextSize(50);
        miPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Tienes un Cupon ",550, 1770, miPaint);
        canvas.drawText("de Descuento en ",550, 1820, miPaint);
        canvas.drawText("tu Proxima Compra 2x1",550, 1870, miPaint);



        miPaint.setTextAlign(Paint.Align.RIGHT);



        // finishPage has to come before writeTo, because PdfDocument will not write while a page
        // is still open.
        myPdf.finishPage(myPage);
        // Colons in the time become dashes so the name can be used as a file name; two calls
        // within the same second give the same name, and FileOutputStream then overwrites the
        // earlier file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Factura_"+fecha+"&"+hora.replace(':','-')+".pdf");
        // try-with-resources closes the stream on both paths; pdfCreado becomes true only once
        // writeTo finishes without an IOException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            myPdf.writeTo(out);

            pdfCreado= true;
        } catch (IOException e) {
            e.printStackTrace();

            pdfCreado= false;
        }

        // Closing releases the document whether or not the write succeeded.
        myPdf.close();

        return pdfCreado;
    }

    public void generarQr (){
        // The text is fixed, so every receipt carries the same QR code.
        String text = "TiendaEjemplo";
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // On a WriterException, bitmapQr keeps whatever it held before (null on a first call),
            // and createPdf would then draw that value.
            BitMatrix bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.QR_CODE,500, 500);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // BarcodeEncoder turns the BitMatrix into a Bitmap of the matrix's size.
            bitmapQr = barcodeEncoder.createBitmap(bitMatrix);

        } catch (WriterException e) {
            e.printStackTrace();

        }
    }
}

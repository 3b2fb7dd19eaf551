package com.example.etickets_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EticketTest {

    @Test
    public void generarQrLeavesA500x500BitmapWithDarkAndLightPixels() {
        Eticket eticket = new Eticket();
        eticket.generarQr();

        assertEquals(500, eticket.bitmapQr.getWidth());
        assertEquals(500, eticket.bitmapQr.getHeight());
        int[] pixels = new int[500 * 500];
        eticket.bitmapQr.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == Color.BLACK));
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == Color.WHITE));
    }
}

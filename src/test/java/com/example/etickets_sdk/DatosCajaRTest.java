package com.example.etickets_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatosCajaRTest {

    @Test
    public void textSetterKeepsTheFirstTwentyCharacters() {
        DatosCajaR datos = new DatosCajaR();
        datos.setNombreComercio("Panaderia La Espiga Dorada");
        assertEquals("Panaderia La Espiga ", datos.getNombreComercio());
    }

    @Test
    public void setFechaCutsToTenCharactersAndKeepsTheDateOnAMismatch() {
        DatosCajaR datos = new DatosCajaR();
        assertTrue(datos.setFecha("05-03-2024 10:00"));
        assertEquals("05-03-2024", datos.getFecha());
        assertFalse(datos.setFecha("2024-03-05"));
        assertEquals("05-03-2024", datos.getFecha());
    }

    @Test
    public void setHoraCutsToEightCharactersAndKeepsTheTimeOnAMismatch() {
        DatosCajaR datos = new DatosCajaR();
        assertTrue(datos.setHora("14:05:09.250"));
        assertEquals("14:05:09", datos.getHora());
        assertFalse(datos.setHora("14.05.09"));
        assertEquals("14:05:09", datos.getHora());
    }

    @Test
    public void amountSetterReturnsTheValueItStored() {
        DatosCajaR datos = new DatosCajaR();
        assertEquals(12.35, datos.setTotal(12.35), 0.0);
        assertEquals(12.35, datos.getTotal(), 0.0);
    }
}

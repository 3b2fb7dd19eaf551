/*
 * Checks DatosCajaR's setter rules and its XML mapping through Simple XML's Persister, run under
 * Robolectric. The setter tests pin how much text each field keeps, how the date and time setters
 * cut their input and report a rejected value by returning false while keeping the earlier one,
 * and that amount setters hand back what they stored. The XML tests check that the four item lists
 * are written as named elements with typed entries, that a partial ticket reads back with absent
 * fields left empty, and that the address and IVA amounts survive a write and read.
 */
package com.example.etickets_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatosCajaRTest {

    // Setters' rules

    @Test
    public void textSetterKeepsTheFirstTwentyCharacters() {
        DatosCajaR datos = new DatosCajaR();
        datos.setNombreComercio("Panaderia La Espiga Dorada");
        // "Panaderia La Espiga Dorada" has 26 characters; its first 20 end with the space after
        // "Espiga", so the expected value keeps that trailing space.
        assertEquals("Panaderia La Espiga ", datos.getNombreComercio());
    }

    @Test
    public void setFechaCutsToTenCharactersAndKeepsTheDateOnAMismatch() {
        DatosCajaR datos = new DatosCajaR();
        // The input is cut to its first 10 characters, "05-03-2024", which is accepted, so the
        // call returns true.
        assertTrue(datos.setFecha("05-03-2024 10:00"));
        assertEquals("05-03-2024", datos.getFecha());
        // "2024-03-05" is also ten characters but puts the year first; it is rejected and the date
        // stored before stays.
        assertFalse(datos.setFecha("2024-03-05"));
        assertEquals("05-03-2024", datos.getFecha());
    }

    @Test
    public void setHoraCutsToEightCharactersAndKeepsTheTimeOnAMismatch() {
        DatosCajaR datos = new DatosCajaR();
        // The ".250" lies past the eighth character and is dropped, leaving "14:05:09", which is
        // accepted.
        assertTrue(datos.setHora("14:05:09.250"));
        assertEquals("14:05:09", datos.getHora());
        // Dots in place of colons fail the check, so false is returned and "14:05:09" is kept.
        assertFalse(datos.setHora("14.05.09"));
        assertEquals("14:05:09", datos.getHora());
    }

    @Test
    public void amountSetterReturnsTheValueItStored() {
        DatosCajaR datos = new DatosCajaR();
        // With a delta of 0.0 the test needs the exact double back, both from the setter's return
        // and from the getter.
        assertEquals(12.35, datos.setTotal(12.35), 0.0);
        assertEquals(12.35, datos.getTotal(), 0.0);
    }

    // XML mapping

    @Test
    public void writesTheFourListsWithTheirEntries() throws Exception {
        DatosCajaR datos = new DatosCajaR();
        datos.setListArticulos(Arrays.asList("Pan", "Leche"));
        datos.setListunidades(Arrays.asList("2", "1"));
        datos.setListPrecios(Arrays.asList(1.5, 0.9));
        datos.setListImportes(Arrays.asList(3.0, 0.9));

        StringWriter xml = new StringWriter();
        new Persister().write(datos, xml);

        // Stripping all whitespace removes Persister's indentation so each regex can match a list
        // as one run; [^>]* lets the list element carry any attributes.
        String text = xml.toString().replaceAll("\\s", "");
        // Passing text as the message prints the whole XML when a pattern does not match.
        assertTrue(text, text.matches(".*<ListaArticulos[^>]*><string>Pan</string><string>Leche</string></ListaArticulos>.*"));
        assertTrue(text, text.matches(".*<ListaUnidades[^>]*><string>2</string><string>1</string></ListaUnidades>.*"));
        // Prices are written under ListaPrecio, singular, unlike the other three list elements.
        assertTrue(text, text.matches(".*<ListaPrecio[^>]*><double>1.5</double><double>0.9</double></ListaPrecio>.*"));
        assertTrue(text, text.matches(".*<ListaImportes[^>]*><double>3.0</double><double>0.9</double></ListaImportes>.*"));
    }

    @Test
    public void readsTicketXmlAndLeavesAbsentFieldsEmpty() throws Exception {
        // Only three fields are present under the datosCajaR root; every other field is left out.
        String xml = "<datosCajaR><NombreComercio>Tienda</NombreComercio><Total>4.5</Total>"
                + "<ListaArticulos><string>Pan</string></ListaArticulos></datosCajaR>";

        DatosCajaR datos = new Persister().read(DatosCajaR.class, xml);

        assertEquals("Tienda", datos.getNombreComercio());
        assertEquals(4.5, datos.getTotal(), 0.0);
        assertEquals(Arrays.asList("Pan"), datos.getListArticulos());
        // An absent text field reads back as null, while an absent amount reads as 0.0.
        assertNull(datos.getCif());
        assertEquals(0.0, datos.getEfectivo(), 0.0);
    }

    @Test
    public void readsBackTheAddressAndTheIvaAmountsItWrote() throws Exception {
        DatosCajaR datos = new DatosCajaR();
        datos.setDireccionFiscal("Calle Mayor 1");
        datos.setBase10(2.64);
        datos.setCuota21(1.39);

        StringWriter xml = new StringWriter();
        new Persister().write(datos, xml);
        // Reading the writer's own output checks that the written element names match the ones the
        // reader looks for.
        DatosCajaR leido = new Persister().read(DatosCajaR.class, xml.toString());

        assertEquals("Calle Mayor 1", leido.getDireccionFiscal());
        assertEquals(2.64, leido.getBase10(), 0.0);
        assertEquals(1.39, leido.getCuota21(), 0.0);
    }
}

/*
 * Holds one receipt's shop identity, invoice number, item lines, VAT breakdown and payment
 * figures, mapped to XML elements by Simple XML and Serializable for Java serialization. Every
 * element is optional, so a missing string or list element stays null and a missing number stays
 * 0.0. String setters cut input to 20 characters. setFecha and setHora cut the input, check a
 * digit pattern, store only on a match and report the outcome as a boolean. The four lists are
 * read by index, one entry per item line.
 */
package com.example.etickets_sdk;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class DatosCajaR implements Serializable {


    @Element(name = "NombreComercio", required = false)
    protected String nombreComercio;

    @Element(name = "NombreFiscal", required = false)
    protected String nombreFiscal;

    @Element(name = "CIF", required = false)
    protected String cif;

    @Element(name = "DireccionFiscal", required = false)
    protected String direccionFiscal;

    @Element(name = "NumeroTelefono", required = false)
    protected String numero;

    @Element(name = "Factura", required = false)
    protected String factura;

    /**
     * Read and written through getNumItem1 and setNumItem1, not through accessors named after the
     * field.
     */
    @Element(name = "NombreUnidad", required = false)
    protected String nombreUnidad;

    /**
     * Read and written through getNumItem2 and setNumItem2.
     */
    @Element(name = "Articulo", required = false)
    protected String articulo;

    @Element(name = "Unidad", required = false)
    protected String unidad;


    /**
     * The lowercase element names must match the XML exactly; only values that pass the patterns
     * in setFecha and setHora are assigned here.
     */
    @Element(name = "fecha", required = false)
    protected String fecha;

    @Element(name = "hora", required = false)
    protected String hora;

    /**
     * Primitive doubles cannot be null, so an absent element leaves 0.0, which looks the same as a
     * real zero.
     */
    @Element(name = "Precio", required = false)
    protected double precio;

    @Element(name = "Importe", required = false)
    protected double importe;


    @Element(name = "Base10", required = false)
    protected double base10;

    @Element(name = "Cuota10", required = false)
    protected double cuota10;

    @Element(name = "Base21", required = false)
    protected double base21;

    @Element(name = "Cuota21", required = false)
    protected double cuota21;

    @Element(name = "Total", required = false)
    protected double total;

    @Element(name = "Efectivo", required = false)
    protected double efectivo;

    @Element(name = "Cambio", required = false)
    protected double cambio;


    /**
     * Entries at the same index across the four lists describe one item line; nothing here checks
     * that the list sizes agree.
     */
    @ElementList(name = "ListaArticulos", required = false)
    protected List<String> listArticulos;

    @ElementList(name = "ListaUnidades", required = false)
    protected List<String> listunidades;

    @ElementList(name = "ListaPrecio", required = false)
    protected List<Double> listPrecios;

    @ElementList(name = "ListaImportes", required = false)
    protected List<Double> listImportes;

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public List<String> getListunidades() {
        return listunidades;
    }

    public void setListunidades(List<String> listunidades) {
        this.listunidades = listunidades;
    }


    public List<Double> getListPrecios() {
        return listPrecios;
    }

    public void setListPrecios(List<Double> listPrecios) {
        this.listPrecios = listPrecios;
    }

    public List<Double> getListImportes() {
        return listImportes;
    }

    public void setListImportes(List<Double> listImportes) {
        this.listImportes = listImportes;
    }

    public void setListArticulos(List<String> listArticulos) {
        this.listArticulos = listArticulos;
    }

    public List<String> getListArticulos() {
        return listArticulos;
    }

    public String getNombreComercio() {
        return nombreComercio;
    }


    /**
     * Keeps at most the first 20 characters: a 25-character name is stored as its first 20, and
     * one of 20 or fewer is stored unchanged. A null value throws NullPointerException at
     * length().
     */
    public void setNombreComercio(String value) {
        if (value.length() > 20){
            value = value.substring(0,20);
        }
        this.nombreComercio = value;
    }


    public double getBase10() { return base10; }


    /**
     * Returns the value just assigned, because an assignment expression yields that value; every
     * double setter below works the same way.
     */
    public double setBase10(double value) {
        return this.base10 = value;
    }


    public double getCuota10() { return cuota10; }


    public double setCuota10(double value) { return this.cuota10 = value;
    }


    public double getBase21() { return base21; }


    public double setBase21(double value) { return this.base21 = value; }


    public double getCuota21() { return cuota21;
    }


    public double setCuota21(double value) {
        return this.cuota21 = value;
    }


    public double getTotal() { return total; }

    public double setTotal(double value) {
        return this.total = value;
    }


    public double getEfectivo() { return efectivo; }


    public double setEfectivo(double value) {
        return this.efectivo = value;
    }


    public double getCambio() { return cambio; }


    public double setCambio(double value) { return this.cambio = value;
    }


    public double getPrecio() { return precio; }


    public double setPrecio(double value) {
        return this.precio = value;
    }


    public double getImporte() { return importe;
    }


    public double setImporte(double value) { return this.importe = value;
    }




    public String getCif() { return cif;
    }


    /**
     * Same 20-character cut as setNombreComercio, applied to the CIF.
     */
    public void setCif(String value) {
        if (value.length() > 20){
            value = value.substring(0,20);
        }
        this.cif = value;
    }


    public String getDireccionFiscal() { return direccionFiscal;
    }


    public void setDireccionFiscal(String value) {
        if (value.length() > 20){
            value = value.substring(0,20);
        }
        this.direccionFiscal = value;
    }


    public String getNombreFiscal() { return nombreFiscal; }


    public void setNombreFiscal(String value) {
        if (value.length() > 20){
            value = value.substring(0,20);
        }
        this.nombreFiscal = value;
    }


    public String getNumero() { return numero; }

    public void setNumero(String value) {
        if (value.length() > 20){
            value = value.substring(0,20);
        }
        this.numero = value;
    }


    public String getFactura() { return factura; }

    public void setFactura(String value) {
        if (value.length() > 20){
            value = value.substring(0,20);
        }
        this.factura = value;
    }


    public String getNumItem1() { return nombreUnidad; }

    /**
     * Stores into nombreUnidad, element NombreUnidad, with the same 20-character cut.
     */
    public void setNumItem1(String value) {
        if (value.length() > 20){
            value = value.substring(0,20);
        }
        this.nombreUnidad = value;
    }


    public String getNumItem2() { return articulo; }

    /**
     * Stores into articulo, element Articulo, with the same cut.
     */
    public void setNumItem2(String value) {
        if (value.length() > 20){
            value = value.substring(0,20);
        }
        this.articulo = value;
    }


    /**
     * Cuts to 10 characters first, so trailing text after a well-formed prefix is dropped before
     * matching. The pattern then demands two digits, a dash, two digits, a dash and four digits.
     * Only the shape is checked, so 99-99-9999 is accepted. A value that does not match returns
     * false and leaves the previous fecha in place.
     */
    public boolean setFecha(String value) {

        if (value.length() > 10){
            value = value.substring(0,10);
        }

        if (!value.matches("^\\d{2}-\\d{2}-\\d{4}$")) {
            return false;
        } else {
            this.fecha = value;
            return true;
        }
    }

    public String getFecha() {
        return fecha;
    }


    /**
     * Cuts to 8 characters, then requires two digits, a colon, two digits, a colon and two digits.
     * For example, 14:05:09 followed by more text is stored as 14:05:09, while 4:05:09 fails and
     * the old hora is kept.
     */
    public boolean setHora(String value) {
        if (value.length() > 8){
            value = value.substring(0,8);
        }

        if (!value.matches("^\\d{2}:\\d{2}:\\d{2}$")) {
            return false;
        } else {
            this.hora = value;
            return true;
        }

    }

    public String getHora() {
        return hora;
    }
}

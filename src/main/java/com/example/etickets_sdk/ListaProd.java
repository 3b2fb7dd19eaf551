package com.example.etickets_sdk;

/**
 * A product line of a ticket, listed by Eticket.
 */
public class ListaProd {
}

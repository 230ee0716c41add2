/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.gallerel.corba.art.cdr;

class OutStreamImpl$1_1
{
}

/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.gallerel.corba.art.cdr;

class InStreamImpl$1_1
{
}

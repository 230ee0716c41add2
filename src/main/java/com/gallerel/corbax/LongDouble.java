/*
 * Holds a long double as raw bytes; the no-argument constructor leaves value null.
 */
package com.gallerel.corbax;

public class LongDouble
{
    public byte[] value;

    public LongDouble()
    {
    }

    public LongDouble(byte[] data)
    {
        value = data;
    }
}

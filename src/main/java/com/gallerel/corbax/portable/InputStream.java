/*
 * Adds fixed and long double reads to the CORBA 2.3 input stream; each throws NO_IMPLEMENT until a
 * concrete stream overrides it.
 */
package com.gallerel.corbax.portable;

import com.gallerel.corbax.LongDouble;

import java.math.BigDecimal;

public abstract class InputStream
    extends org.omg.CORBA_2_3.portable.InputStream
{

    public BigDecimal read_fixed(org.omg.CORBA.TypeCode type) {
	throw new org.omg.CORBA.NO_IMPLEMENT();
    }

    public LongDouble read_longdouble() {
        throw new org.omg.CORBA.NO_IMPLEMENT();
    }

    public void read_longdouble_array(LongDouble[] value, int offset, int length) {
        throw new org.omg.CORBA.NO_IMPLEMENT();
    }


}

/*
 * Adds fixed and long double writes to the CORBA 2.3 output stream; each throws NO_IMPLEMENT until
 * a concrete stream overrides it, so callers get a CORBA system exception.
 */
package com.gallerel.corbax.portable;

import com.gallerel.corbax.LongDouble;

import java.math.BigDecimal;

public abstract class OutputStream 
    extends org.omg.CORBA_2_3.portable.OutputStream
{
    public void write_fixed(BigDecimal value, short digits, short scale) {
	throw new org.omg.CORBA.NO_IMPLEMENT();
    }

    public void write_longdouble(LongDouble value) {
        throw new org.omg.CORBA.NO_IMPLEMENT();
    }

    public void write_longdouble_array(LongDouble[] value, int offset, int length) {
        throw new org.omg.CORBA.NO_IMPLEMENT();
    }

}

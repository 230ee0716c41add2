/*
 * Adds long double insert and extract to the CORBA Any; both throw NO_IMPLEMENT unless a subclass
 * overrides them.
 */
package com.gallerel.corbax;

public abstract class Any extends org.omg.CORBA.Any {

    public LongDouble extract_longdouble() {
        throw new org.omg.CORBA.NO_IMPLEMENT();
    }

    public void insert_longdouble(LongDouble ld) {
        throw new org.omg.CORBA.NO_IMPLEMENT();
    }

}

package com.gallerel.corba.IT_IOR;

/**
 * A default component.
 */
public interface DefaultComponent
    extends com.gallerel.corba.IT_IOR.Component
{

}

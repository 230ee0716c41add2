package com.gallerel.corba.IT_IOR;

import org.omg.CONV_FRAME.CodeSetComponentInfo;

/**
 * A special factory for instances of codeset components.
 **/
public interface CodeSetComponentFactory
    extends com.gallerel.corba.IT_IOR.ComponentFactory
{

    /**
     * Return a {@link CodeSetComponent} for the given code set
     * information.
     */
    CodeSetComponent get_codeset_component(CodeSetComponentInfo codeset_id);

}

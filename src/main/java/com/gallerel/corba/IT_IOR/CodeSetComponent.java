package com.gallerel.corba.IT_IOR;

import org.omg.CONV_FRAME.CodeSetComponentInfo;

/**
 * A component carrying code set information.
 */
public interface CodeSetComponent
    extends com.gallerel.corba.IT_IOR.Component
{

    /**
     * The code set information held by this component.
     */
    CodeSetComponentInfo codesets();

}

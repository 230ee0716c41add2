/*
 * The push operation shared by the Listener reference type and its servants.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;

public interface ListenerOperations {

    void push(Any aAny);
}

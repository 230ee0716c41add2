/*
 * Remote interface whose one operation pairs a string key with an object reference.
 */
package com.gallerel.corba.IT_PlainTextKey;

public interface Forwarder
    extends org.omg.CORBA.Object {

    void add_plain_text_key(String key, org.omg.CORBA.Object obj);
}

package com.gallerel.corba.common;

// Source of an octet sequence that can be extracted as a byte array.
interface OctetsContainer 
{
    /**
     * Called at most once per lookup, and only when the map has no matching entry.
     */
    byte[] extract_value();
}

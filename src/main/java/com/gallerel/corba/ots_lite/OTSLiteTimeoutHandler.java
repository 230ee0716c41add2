/*
 * Single-method callback that an OTSLiteTimeout holds and returns through handler().
 */
package com.gallerel.corba.ots_lite;

interface OTSLiteTimeoutHandler
{
    // Operations.

    void timed_out();
}

/*
 * A plain struct of four public fields with no checks. IOErrorDataHelper writes and reads the
 * fields in the order they are declared here.
 */
package com.gallerel.corba.IT_ATLI;

public final class IOErrorData
    implements org.omg.CORBA.portable.IDLEntity
{

    public com.gallerel.corba.IT_ATLI.IOErrorType error_type;
    public com.gallerel.corba.IT_ATLI.IOErrorMinorCode minor_code;
    /**
     * Both ints travel as IDL unsigned longs, so wire values above 2147483647 read back negative.
     */
    public int system_error_no;
    public int bytes_processed;

    public IOErrorData() { }

    public IOErrorData(com.gallerel.corba.IT_ATLI.IOErrorType errorType,
                       com.gallerel.corba.IT_ATLI.IOErrorMinorCode minorCode,
                       int systemErrorNo,
                       int bytesProcessed)
    {
        this.error_type = errorType;
        this.minor_code = minorCode;
        this.system_error_no = systemErrorNo;
        this.bytes_processed = bytesProcessed;
    }

}

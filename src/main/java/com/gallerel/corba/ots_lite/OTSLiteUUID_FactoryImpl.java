package com.gallerel.corba.ots_lite;

import com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID;
import com.gallerel.corba.IT_UUID.UUIDHolder;
import com.gallerel.corba.IT_UUID.UUIDSeqHolder;
import com.gallerel.corba.IT_UUID.Uuid_FactoryOperations;

/**
 * Each uuid is 8 bytes. The first four hold the counter, high byte first, so a counter of 1 gives
 * 00 00 00 01. The last four hold the low 32 bits of the millisecond clock. The counter wraps on
 * int overflow.
 */
public class OTSLiteUUID_FactoryImpl
    implements Uuid_FactoryOperations
{
    /**
     ** Create uuid for use by the OTS_Lite implementation.
     **/

    public void create(UUIDHolder uuid)
	throws CANNOT_CREATE_UUID
    {
	// The uuid is made of a counter followed by the low
	// bits of the current time.

	int temp;

	byte[] uuid_work = new byte[8];

	synchronized (OTSLiteUUID_FactoryImpl.class)
	{
	    unique_id++;

	    temp = unique_id;
	}

	uuid_work[0] = (byte)(temp >> 24 & 0xFF);
	uuid_work[1] = (byte)(temp >> 16 & 0xFF);
	uuid_work[2] = (byte)(temp >> 8 & 0xFF);
	uuid_work[3] = (byte)(temp & 0xFF);

	// The cast keeps only the low 32 bits of the clock.
	temp = (int)System.currentTimeMillis();

	uuid_work[4] = (byte)(temp >> 24 & 0xFF);
	uuid_work[5] = (byte)(temp >> 16 & 0xFF);
	uuid_work[6] = (byte)(temp >> 8 & 0xFF);
	uuid_work[7] = (byte)(temp & 0xFF);

	uuid.value = uuid_work;
    }

    /**
     ** Create a number of uuid for use by the OTS_Lite implementation.
     **/

    public void create_batch(short amount,UUIDSeqHolder uuids)
	throws CANNOT_CREATE_UUID
    {
	// Since we do not support this method our code will always 
	// throw.

	throw new CANNOT_CREATE_UUID();
    }

    static public OTSLiteUUID_FactoryImpl instance()
    {
	return m_instance;
    }

    static OTSLiteUUID_FactoryImpl m_instance = new OTSLiteUUID_FactoryImpl();

    // This integer is used to ensure that we do not have duplication
    // of UUID, otherwise they will have the same value if created
    // within a short time.

    static int unique_id = 0xDEADBEEF;
}

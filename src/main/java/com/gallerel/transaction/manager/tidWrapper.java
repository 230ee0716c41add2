/*
 * Wraps a transaction id byte array so it can serve as a hash map key, comparing contents instead
 * of array identity.
 */
package com.gallerel.transaction.manager;

class tidWrapper {

    byte [] m_tid;

    tidWrapper(byte [] tid) {
	m_tid = tid;
    }

    /*
     * Equality and Hash Code
     */

    public boolean equals(Object o) {
	boolean result = false;

	if (o instanceof tidWrapper) {
	    if (o == this) {
		result = true;
	    } else {
		tidWrapper that = (tidWrapper)o;
		// Arrays.equals compares contents, so two separate arrays holding the same bytes are
		// equal.
		result = java.util.Arrays.equals(this.m_tid,that.m_tid);
	    }
	} else {
	    result = false;
	}

	return result;
    }

    public int hashCode() {
	int x = this.m_tid.length;
	int result = 0;

        // Combine the last four bytes of the tid.
        for (int i = 4;i > 0; i--) {
            // Only the last four bytes feed the hash, and equal arrays therefore always hash
            // alike.
            result += m_tid[x - i] << (i * 8);
        }

	return result;
    }
}

package com.gallerel.common.i18n;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * <b>Product Development Description:</b>
 * Exception class that that wraps one or more
 * internationalised exception messages.
 *
 * @see ProductException
 */
public class ProductExceptions extends ProductException {
    /**
     * Contained exceptions are kept in the order they were added. The definition passed to the
     * constructor describes the group as a whole.
     */
    protected List list = new LinkedList();

  /**
    * Creates an empty list of exceptions to be thrown
    * Must be taken from resource bundle one by one.
    * @param msgdef Definition of message to be returned
    * @see ProductException
    */
    public ProductExceptions(MessageDef msgdef) {
        super(msgdef);
    }
  /**
    * Creates an empty list of exceptions to be thrown
    * Must be taken from resource bundle one by one.
    * @param msgdef Definition of message to be returned
    * @see ProductException
    */
    public ProductExceptions(MessageDef msgdef, Object param1) {
        super(msgdef, param1);
    }
  /**
    * Creates an empty list of exceptions to be thrown
    * Must be taken from resource bundle one by one.
    * @param msgdef Definition of message to be returned
    * @see ProductException
    */
    public ProductExceptions(MessageDef msgdef, Object param1, Object param2) {
        super(msgdef, param1, param2);
    }
  /**
    * Creates an empty list of exceptions to be thrown.
    * Must be taken from resource bundle one by one.
    * @param msgdef Definition of message to be returned
    * @see ProductException
    */
    public ProductExceptions(MessageDef msgdef, Object[] params) {
        super(msgdef, params);
    }

  /**
    * Adds exception <code>ex</code> into list of contained exceptions.
    *
    * @param ex    ProductException to be added to the list.
    */
    public void add(ProductException ex) {
        // Nulls and duplicates are kept as given.
        list.add(ex);
    }

  /**
    * Returns a reference to a static array of all
    * <code>ProductException</code> objects contained in this
    * class.  (JDK 1.1 style)
    *
    * @return    Array of all the internationalised messages.
    * @see ProductException
    */
    public ProductException[] getExceptions() {
        // A new array is built on each call, so changing it does not change the list.
        ProductException[] arr = new ProductException[list.size()];
        arr = (ProductException[]) list.toArray(arr);
        return arr;
    }

  /**
    * Does this list of exceptions contain any entries?
    * @return true if list is empty.
    */
    public boolean isEmpty() {
        return list.isEmpty();
    }

  /**
    * Iterator that returns a list of exceptions.
    * @return Iterator for exceptions.
    */
    public Iterator iterator() {
        return list.iterator();
    }

    /**
     * Formats exception for readable message.
     * @returns String showing list of out exceptions
     * with their messages.
     */
    public String toString() {
        // This exception's own text comes first, then each contained exception in the order added.
        // Each part ends with a newline from ProductException.toString.
        StringBuffer sb = new StringBuffer(super.toString());
        Iterator i = this.iterator();
        while (i.hasNext()) {
            ProductException pe = (ProductException)i.next();
            sb.append(pe.toString());
        }
        return sb.toString();
    }

}

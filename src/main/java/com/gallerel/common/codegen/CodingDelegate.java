package com.gallerel.common.codegen;

/**
 * A callback that lets a generator emit the body in the middle of its own output.
 */
public interface CodingDelegate {

    public void delegate();
    
}

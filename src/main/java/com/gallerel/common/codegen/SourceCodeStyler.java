package com.gallerel.common.codegen;

/**
 * Line-oriented emitter for source code. Calls that open blocks raise the indent, and calls that
 * close them lower it.
 */
public interface SourceCodeStyler {

    public void close();
    public void flush();

    public void i();
    public void o();
    
    public void assign(String name, String rhs);
    public void assign(String name, String type, String rhs);
    public void catchb(String caughtName);
    public void decl(String type, String name);
    public void decl(String type, String name, String init);
    public void elseb();
    public void finallyb();
    public void ifb(String ifFragment);
    public void staticb();
    public void syncb();
    public void syncb(String lock);
    public void tryb();
    public void whileb(String statement);

    public void ib(String word);
    public void ib();
    public void ob(String word);
    public void ob();

    /*** none-block, non-terminal methods ***/
    // Indent
    public void ip();
    public void ip(String line);
    // Outdent
    public void op();
    public void op(String line);
    // Print Prefix
    public void pp();
    /**
     * Prints the line at the current indent and ends it with a newline. pp0 does the same without
     * the newline.
     */
    public void pp(String line);
    public void pp0(String line);
    // Print Newline
    public void pn0(String line);
    /**
     * Prints with no indent, for continuing a line started by pp0.
     */
    public void pn(String line);
    // Print Indent

    public void pi();
    public void pi(String line);
    // Close block and print newline
    public void obp();

    public void stmt(String line);

}

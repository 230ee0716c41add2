package com.gallerel.common.codegen;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * A Writer that indents each printed line by the current depth, two spaces per level.
 */
public class DefaultSourceCodeStyler extends java.io.Writer implements SourceCodeStyler {

    private int tabs;
    private PrintWriter writer;
    private String tab;

    public DefaultSourceCodeStyler(Writer writer) {
        this.writer = new PrintWriter(writer);
        this.tab = "  ";
    }

    /**
     * These block-continuation helpers first outdent to close the previous block, then reopen and
     * indent again.
     */
    public void catchb(String type) {
        op("} catch (" + type + ") {");
        i();
    }

    public void close() {
        writer.close();
    }

    public void elseb() {
        op("} else {");
        i();
    }

    /**
     * Each block-opening call adds one level of indentation, which must be balanced by a matching
     * ob, op or obp.
     */
    public void ifb(String ifFragment) {
        pp("if (" + ifFragment + ") {");
        i();
    }

    public void flush() {
        writer.flush();
    }

    public void i() {
        tabs++;
    }

    /**
     * Nothing stops the depth from going negative. A negative depth prints no indent.
     */
    public void o() {
        tabs--;
    }

    public void ob() {
        op("}");
    }

    public void ob(String word) {
        op("} " + word + " {");
        i();
    }

    public void op() {
        o();
        pp();
    }

    public void op(String word) {
        o();
        pp(word);
    }

    public void obp() {
        op("}");
        pp();
    }

    public void pi() {
        pp();
        i();
    }

    public void pi(String word) {
        pp(word);
        i();
    }

    public void ip() {
        i();
        pp();
    }

    public void ip(String word) {
        i();
        pp(word);
    }

    public void pp() {
        writer.print("\n");
    }

    public void pp(String word) {
        for(int i = 0; i < tabs; i++) {
            writer.print(tab);
        }
        writer.print(word);
        writer.print("\n");
    }

    public void pp0(String word) {
        for(int i = 0; i < tabs; i++) {
            writer.print(tab);
        }
        writer.print(word);
    }

    public void pn(String word) {
        writer.print(word);
        writer.print("\n");
    }

    public void pn0(String word) {
        writer.print(word);
    }

    public void staticb() {
        pp("static {");
        i();
    }

    public void stmt(String statement) {
        pp(statement + ";");
    }

    public void syncb() {
        ib("synchronized");
    }

    public void syncb(String reference) {
        ib("synchronized(" + reference + ")");
    }

    public void tryb() {
        ib("try");
    }

    public void ib() {
        pp(" {");
        i();
    }

    /**
     * The word is printed at the current indent, and the brace ends the same line.
     */
    public void ib(String word) {
        pp0(word);
        pn(" {");
        i();
    }

    public void assign(String name, String value) {
        stmt(name + "=" + value);
    }

    /**
     * Compound assignment. For example, a, +, b produces a+=b.
     */
    public void assign(String name, String operator, String value) {
        stmt(name + operator + "=" + value);
    }

    public void decl(String type, String name) {
        stmt(type + " " + name);
    }

    public void decl(String type, String name, String init) {
        stmt(type + " " + name + "=" + init);
    }

    public void finallyb() {
        op("} finally {");
        i();
    }

    public void whileb(String statement) {
        pp("while (" + statement + ") {");
        i();
    }

    /**
     * The raw Writer path bypasses indentation.
     */
    public void write(char[] buffer, int i, int  i1) throws IOException {
        writer.write(buffer, i, i1);
    }

}

package androidx.test.runner;

public final class R 
{
}

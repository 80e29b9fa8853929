/*
 * Configures a Java application project. run() takes four steps in order. It passes one closure to
 * "application" and one to "java". It passes a third closure to configurations.all, so the closure
 * applies to each configuration. Last, it calls isRequiredBy on dockerCompose with integration and
 * returns that result. Dynamic calls go through a per-class CallSiteArray, held softly and rebuilt
 * on demand. Failures surface as unchecked exceptions.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.groovy.scripts.DefaultScript;
import org.gradle.internal.UncheckedException;

public class precompiled_ComHelixframeworkJavaDbmigrator extends DefaultScript {
    
    /**
     * The call-site cache is created here, so it is ready before run().
     */
    public precompiled_ComHelixframeworkJavaDbmigrator() {
        super();
        $getCallSiteArray();
    }
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;
    /**
     * Only the exact class caches its ClassInfo; subclasses go through initMetaClass.
     */
    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != precompiled_ComHelixframeworkJavaDbmigrator.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }
    
    public Object run() {
        try {
            CallSite[] sites = $getCallSiteArray();
            // Each closure gets the script as both owner and this-object, so names inside it can
            // fall back to the script.
            sites[0].callCurrent(this, new precompiled_ComHelixframeworkJavaDbmigrator$_run_closure1(this, this));
            sites[1].callCurrent(this, new precompiled_ComHelixframeworkJavaDbmigrator$_run_closure2(this, this));
            // sites[3] reads the configurations property. sites[2] then calls all on it, which
            // covers configurations that exist now and ones added later.
            sites[2].call(sites[3].callGroovyObjectGetProperty(this), new precompiled_ComHelixframeworkJavaDbmigrator$_run_closure3(this, this));
            // The receiver comes from sites[5] (dockerCompose) and the argument from sites[6]
            // (integration).
            return sites[4].call(sites[5].callGroovyObjectGetProperty(this), sites[6].callGroovyObjectGetProperty(this));
        } catch (Throwable t) {
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }
    /**
     * Indices must match run(): 0, 1, 2 and 4 are method calls, while 3, 5 and 6 are property
     * reads.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "application";
        names[1] = "java";
        names[2] = "all";
        names[3] = "configurations";
        names[4] = "isRequiredBy";
        names[5] = "dockerCompose";
        names[6] = "integration";
    }
    private static CallSiteArray $createCallSiteArray() {
        // The size is 7 because the highest index used in run() is 6.
        String[] names = new String[7];
        $createCallSiteArray_1(names);
        return new CallSiteArray(precompiled_ComHelixframeworkJavaDbmigrator.class, names);
    }
    private static ClassInfo $staticClassInfo;

    /**
     * The soft reference lets the garbage collector drop the array under memory pressure; the next
     * call builds it again.
     */
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        SoftReference ref;
        if ($callSiteArray == null) {
            array = $createCallSiteArray();
            ref = new SoftReference(array);
            $callSiteArray = ref;
        } else {
            ref = $callSiteArray;
            array = (CallSiteArray) ref.get();
            if (array == null) {
                array = $createCallSiteArray();
                ref = new SoftReference(array);
                $callSiteArray = ref;
            }
        }
        return array.array;
    }
}

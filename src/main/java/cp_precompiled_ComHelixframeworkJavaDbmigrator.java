/*
 * Runs a plugins block for a Gradle build script. run() invokes "plugins" on the script, passing
 * the number 16 and a closure. When called, that closure asks for three plugin ids by calling "id"
 * once for each. Every dynamic call goes through a per-class CallSiteArray. The array is held
 * softly and rebuilt if it has been collected.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.UncheckedException;
import org.gradle.plugin.devel.internal.precompiled.FirstPassPrecompiledScript;

public class cp_precompiled_ComHelixframeworkJavaDbmigrator extends FirstPassPrecompiledScript {
    
    /**
     * The constructor builds the call-site cache up front, so run() finds it ready.
     */
    public cp_precompiled_ComHelixframeworkJavaDbmigrator() {
        super();
        $getCallSiteArray();
    }
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;
    /**
     * Subclasses get their metaclass through initMetaClass. The exact class looks up its ClassInfo
     * once and keeps it in a static field.
     */
    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != cp_precompiled_ComHelixframeworkJavaDbmigrator.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }
    
    /**
     * The closure's owner and this-object are both the script, so its "id" calls resolve against
     * the script.
     */
    public Object run() {
        try {
            CallSite[] sites = $getCallSiteArray();
            return sites[0].callCurrent(this, 16, new cp_precompiled_ComHelixframeworkJavaDbmigrator$_run_closure1(this, this));
        } catch (Throwable t) {
            // Any Throwable is rethrown unchecked, so run() declares no checked exceptions.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "plugins";
    }
    private static CallSiteArray $createCallSiteArray() {
        // The array size must equal the number of call sites that run() indexes, here only
        // sites[0].
        String[] names = new String[1];
        $createCallSiteArray_1(names);
        return new CallSiteArray(cp_precompiled_ComHelixframeworkJavaDbmigrator.class, names);
    }
    private static ClassInfo $staticClassInfo;

    /**
     * A null field and a collected reference lead to the same rebuild, so callers always get a
     * filled array.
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

// Build step: rewrites an AAR built on the old support library to AndroidX with Google's Jetifier
// (served here as com.android.tools.build.jetifier:jetifier-processor). Usage: java Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // The processor is built once from the default Jetifier config, which holds the
        // support-library to AndroidX mappings that the rewrite applies.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, true, false, null);
        // One mapping from args[0], the input AAR, to args[1], the output AAR; with fewer than two
        // arguments this lookup throws ArrayIndexOutOfBoundsException after the processor is
        // already built.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}

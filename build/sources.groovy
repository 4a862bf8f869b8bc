// Lays out what is compiled: src/main/java less the first-commit files that build/excluded.txt
// names (each one does not compile yet), copied to target/main-src; stubs/java is compiled beside it.
import java.nio.file.*

def base = project.basedir.toPath()
def excluded = new File(project.basedir, 'build/excluded.txt').readLines()
        .collect { it.trim() }.findAll { it && !it.startsWith('#') }.toSet()
def src = base.resolve('src/main/java')
def out = Paths.get(project.build.directory, 'main-src')
if (Files.exists(out)) out.toFile().deleteDir()
int kept = 0, left = 0
Files.walk(src).filter { Files.isRegularFile(it) }.each { p ->
    def rel = base.relativize(p).toString().replace('\\', '/')
    if (excluded.contains(rel)) { left++; return }
    def t = out.resolve(src.relativize(p)); Files.createDirectories(t.parent); Files.copy(p, t); kept++
}
def stubs = new File(project.basedir, 'stubs/java')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
project.properties['sources.kept'] = kept as String
log.info("First-commit sources compiled: ${kept}; left out (build/excluded.txt): ${left}")

#!/usr/bin/env python3
"""Build step (generate-sources): turns the AAR dependencies and src/main/res into what javac, kotlinc and
Robolectric read, without the Android SDK.

- unpacks each AAR's classes.jar and libs/*.jar into target/classes;
- copies each AAR's res/ and rewrites it where Debian's aapt v1 refuses it;
- runs aapt over src/main/res and the AAR res (dependents first; the first -S wins) into target/res.apk and the
  app's R.java, whose inner classes are made non-final so that each library package gets a small R extending them;
- writes Robolectric's test_config.properties;
- mirrors the Java and Kotlin sources that the pom does not exclude into target/sources, the build's source root.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
APP = 'com.telvebex.privategallery.album'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
CLASSES = os.path.join(T, 'classes')
GEN_R = os.path.join(T, 'generated-sources', 'r')
AAR_RES = os.path.join(T, 'aar-res')
COMPAT_RES = os.path.join(T, 'compat-res', 'res')
# library packages whose R the first commit holds as source: they get none generated
OWN_R = {'androidx.cardview'}


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\w+)', out):
        names.add((m.group(1), m.group(2)))
    return names


def unpack_aar(aar):
    """classes and res of one AAR; returns (package, res dir or None)."""
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(AAR_RES, name)
    stamp = os.path.join(dest, '.done')
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(CLASSES, '.aar-' + name)):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar = os.path.join(dest, os.path.basename(entry))
                    with open(jar, 'wb') as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if e.endswith('.class') and not e.startswith('META-INF/'):
                                j.extract(e, CLASSES)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    z.extract(entry, dest)
            open(os.path.join(CLASSES, '.aar-' + name), 'w').close()
            open(stamp, 'w').close()
    res = os.path.join(dest, 'res')
    return package, (res if os.path.isdir(res) else None)


MACRO_DEF = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def rewrite_res(res, known, compat_attrs, macros):
    """Rewrites one AAR's res copy for aapt v1 and the API-29 framework."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(path))
        s = open(path, encoding='utf-8').read()
        o = s
        for m in MACRO_DEF.finditer(s):
            macros[m.group(1)] = m.group(2).strip()
        s = MACRO_DEF.sub('', s)
        s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        if not folder.startswith('values'):
            s = s.replace('"@id/', '"@+id/')

        def unknown_fw(m):
            return m.group(0) if (m.group(1), m.group(2)) in known else None

        # framework attributes newer than API 29
        def styleable_attr(m):
            a = m.group(1)
            if ('attr', a) in known:
                return m.group(0)
            compat_attrs.add(a)
            return '<attr name="android_%s"' % a
        s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>',
                   lambda d: re.sub(r'<attr name="android:(\w+)"', styleable_attr, d.group(0)), s, flags=re.S)
        s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                   lambda m: m.group(0) if ('attr', m.group(1)) in known else '', s)
        s = re.sub(r'\s+android:(\w+)="[^"]*"',
                   lambda m: m.group(0) if ('attr', m.group(1)) in known or m.group(1) in ('id',) else '', s)
        s = re.sub(r'@android:(color|dimen)/(\w+)',
                   lambda m: m.group(0) if (m.group(1), m.group(2)) in known
                   else ('#FF808080' if m.group(1) == 'color' else '0dp'), s)
        s = re.sub(r'\?android:attr/(\w+)', lambda m: m.group(0) if ('attr', m.group(1)) in known else '@null', s)
        compat_attrs.update(re.findall(r'<attr name="android_(\w+)"', s))
        if s != o:
            open(path, 'w', encoding='utf-8').write(s)


def inline_macros(res_dirs, macros):
    if not macros:
        return
    pat = re.compile(r'@macro/([\w.]+)')
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            s = open(path, encoding='utf-8').read()
            if '@macro/' in s:
                open(path, 'w', encoding='utf-8').write(pat.sub(lambda m: macros.get(m.group(1), '@null'), s))


def write_compat(compat_attrs):
    os.makedirs(os.path.join(COMPAT_RES, 'values'), exist_ok=True)
    with open(os.path.join(COMPAT_RES, 'values', 'attrs.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for a in sorted(compat_attrs):
            f.write('  <attr name="android_%s" format="reference|color|dimension|float|integer|boolean|string"/>\n' % a)
        f.write('</resources>\n')


def excluded_sources():
    pom = open(os.path.join(BASE, 'pom.xml'), encoding='utf-8').read()
    block = re.search(r'<excludes>(.*?)</excludes>', pom, re.S)
    return set(re.findall(r'<exclude>([^<]+)</exclude>', block.group(1))) if block else set()


def mirror_sources():
    """target/sources: links to the sources in the build, so that javac and kotlinc see no excluded file."""
    out = os.path.join(T, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    skip = excluded_sources()
    for root in (os.path.join(BASE, 'src', 'main', 'java'), os.path.join(BASE, 'stubs'), GEN_R):
        for path in glob.glob(os.path.join(root, '**', '*.*'), recursive=True):
            rel = os.path.relpath(path, root)
            if not rel.endswith(('.java', '.kt')) or rel in skip:
                continue
            link = os.path.join(out, rel)
            os.makedirs(os.path.dirname(link), exist_ok=True)
            if not os.path.exists(link):
                os.symlink(path, link)


def library_r(packages):
    r_java = os.path.join(GEN_R, *APP.split('.'), 'R.java')
    s = open(r_java, encoding='utf-8').read()
    s = s.replace('public static final class', 'public static class')
    open(r_java, 'w', encoding='utf-8').write(s)
    kinds = re.findall(r'public static class (\w+) \{', s)
    for pkg in sorted(packages):
        if pkg == APP or pkg in OWN_R:
            continue
        d = os.path.join(GEN_R, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % pkg)
            for k in kinds:
                f.write('  public static final class %s extends %s.R.%s {}\n' % (k, APP, k))
            f.write('}\n')


def main():
    os.makedirs(CLASSES, exist_ok=True)
    aars = [p for p in open(os.path.join(T, 'aars.txt')).read().strip().split(os.pathsep) if p]
    known = framework_names()
    packages, res_dirs, compat_attrs, macros = set(), [], set(), {}
    for aar in aars:
        package, res = unpack_aar(aar)
        packages.add(package)
        if res:
            res_dirs.append(res)
    for res in res_dirs:
        rewrite_res(res, known, compat_attrs, macros)
    inline_macros(res_dirs, macros)
    write_compat(compat_attrs)
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['-S', COMPAT_RES]
    if os.path.isdir(os.path.join(BASE, 'src', 'main', 'assets')):
        cmd += ['-A', os.path.join(BASE, 'src', 'main', 'assets')]
    cmd += ['-J', GEN_R, '-F', os.path.join(T, 'res.apk')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    library_r(packages)
    tc = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tc, exist_ok=True)
    with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'res.apk'))
        f.write('android_custom_package=%s\n' % APP)
    mirror_sources()


if __name__ == '__main__':
    main()

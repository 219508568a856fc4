#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources, cwd = project dir).

maven-dependency-plugin has copied every compile/runtime AAR of the closure to target/aar and the
test-scope ones to target/aar-test. This script
  0. links every source file of src/main/java and stubs/java into target/src-in, except those that
     tools/not-yet-built.txt lists (the one list of what is not yet in the build; both compilers
     build from target/src-in);
  1. unpacks each AAR's classes.jar + libs/*.jar into target/classes (test AARs: target/test-classes),
     so javac, kotlinc and surefire all see them through the output directory, once;
  2. copies each AAR's res/ to target/aar-x/<aar>/res, fixing what aapt1 rejects: aapt2 <id> tags,
     ids used before they are made, attrs that several libraries define (one merged definition is
     kept: union of formats, enum and flag values), android: attrs with a format or newer than the
     framework; androidx.appcompat's layouts get their own names (the support 28 ones have the same
     names but android.support.* classes);
  3. runs aapt: R.java for the app and every AAR package (--extra-packages), target/resources.ap_.
"""
import fnmatch, glob, io, os, re, shutil, subprocess, sys, zipfile

T = sys.argv[1] if len(sys.argv) > 1 else 'target'   # the build directory (Maven passes its own)
APP_RES = 'src/main/res'
APP_ASSETS = 'src/main/assets'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'   # API 29
STANDIN_R = ['com.zhy.autolayout']   # stand-ins in stubs/java whose code reads their own R (ids from the app's res)
LAYOUT_PREFIX = {'androidx.appcompat': 'ax_'}   # AAR package -> prefix for its layout files
SOURCES = ['src/main/java', 'stubs/java']
NOT_YET = 'tools/not-yet-built.txt'


def link_sources():
    pats = []
    if os.path.exists(NOT_YET):
        for line in open(NOT_YET, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                pats.append(line)
    dest = T + '/src-in'
    shutil.rmtree(dest, ignore_errors=True)
    n = skipped = 0
    for root in SOURCES:
        for d, _, fs in os.walk(root):
            for f in fs:
                if not f.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(d, f), root).replace(os.sep, '/')
                if any(fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip('/') + '/') for p in pats):
                    skipped += 1
                    continue
                out = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(d, f)), out)
                n += 1
    print('sources: %d in the build, %d not yet (%s)' % (n, skipped, NOT_YET))


def unpack_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for e in z.infolist():
            if e.is_dir() or e.filename.startswith('META-INF/') or e.filename == 'module-info.class':
                continue
            z.extract(e, dest)


def order(path):   # support library first: it wins name clashes (first -S wins in aapt1)
    n = os.path.basename(path)
    return (0 if n.startswith('com.android.support') else 1, n)


ATTR = re.compile(r'<attr\b([^>]*?)\bname="([^"]+)"([^>]*?)(/>|>(.*?)</attr>)', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b.*?</declare-styleable>)', re.S)
CHILD = re.compile(r'<(enum|flag)\b[^>]*?\bname="([^"]+)"[^>]*?\bvalue="([^"]+)"[^>]*/>', re.S)
FORMAT = re.compile(r'\bformat="([^"]*)"')
FW_ATTRS = set()   # attrs of the framework that aapt links against (API 29)


class AttrDef:
    def __init__(self):
        self.formats, self.kind, self.children, self.where = [], None, {}, None


def scan_attrs(text, defs, where, app):
    for i, part in enumerate(STYLEABLE.split(text)):
        for m in ATTR.finditer(part):
            name = m.group(2)
            if name.startswith('android:'):
                continue
            d = defs.setdefault(name, AttrDef())
            fmt = FORMAT.search(m.group(1) + m.group(3))
            kids = CHILD.findall(m.group(5) or '')
            if not fmt and not kids:
                continue
            if d.where and d.where[0] == 'app':
                continue
            if app:
                d.formats, d.kind, d.children = [], None, {}
            d.where = d.where or (('app',) if app else where)
            for f in (fmt.group(1).split('|') if fmt else []):
                if f not in d.formats:
                    d.formats.append(f)
            for kind, n, v in kids:
                d.kind = d.kind or kind
                if kind == d.kind and n not in d.children:
                    d.children[n] = v


def rewrite_values(text, defs, where):
    def android_attr(m):
        n = m.group(1)
        if n in FW_ATTRS:
            return '<attr name="android:%s"/>' % n
        return '<attr name="android_%s" format="reference|string|integer|float|boolean|color|dimension|fraction"/>' % n
    text = re.sub(r'<attr\b[^>]*?\bname="android:(\w+)"[^>]*?(?:/>|>.*?</attr>)', android_attr, text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    out = []
    for i, part in enumerate(STYLEABLE.split(text)):
        inside = i % 2 == 1
        def f(m):
            name = m.group(2)
            if name.startswith('android_'):
                return m.group(0)
            d = defs.get(name)
            if d is None or d.where is None:          # defined nowhere with a format: keep as written
                return m.group(0)
            if d.where == where:
                d.where = 'done'
                body = ''.join('<%s name="%s" value="%s"/>' % (d.kind, n, v) for n, v in d.children.items())
                fmt = ' format="%s"' % '|'.join(d.formats) if d.formats else ''
                return '<attr name="%s"%s>%s</attr>' % (name, fmt, body) if body else '<attr name="%s"%s/>' % (name, fmt)
            return '<attr name="%s"/>' % name if inside else ''
        out.append(ATTR.sub(f, part))
    return ''.join(out)


def main():
    link_sources()
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    FW_ATTRS.update(re.findall(r'android:attr/(\w+)', dump))
    x = T + '/aar-x'
    shutil.rmtree(x, ignore_errors=True)
    for d in (T + '/classes', T + '/test-classes', T + '/generated-sources/r'):
        os.makedirs(d, exist_ok=True)
    defs = {}
    for f in sorted(glob.glob(APP_RES + '/values*/*.xml')):
        scan_attrs(open(f, encoding='utf-8').read(), defs, None, True)    # app attrs come first, as written
    res, pkgs, renamed, values = (['-S', APP_RES] if os.path.isdir(APP_RES) else []), [], {}, []
    for aar in sorted(glob.glob(T + '/aar/*.aar'), key=order):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for e in z.namelist():
                if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                    unpack_jar(z.read(e), T + '/classes')
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            pkgs.append(pkg)
            entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            if not entries:
                continue
            prefix = LAYOUT_PREFIX.get(pkg, '')
            layouts = {os.path.splitext(os.path.basename(e))[0] for e in entries if e.startswith('res/layout')}
            if prefix:
                renamed[pkg] = (prefix, layouts)
            made, used = set(), set()
            for e in entries:
                data = z.read(e)
                folder, fname = e.split('/')[1:3]
                out = os.path.join(x, name, 'res', folder, (prefix + fname) if prefix and folder.startswith('layout') else fname)
                if e.endswith('.xml'):
                    text = data.decode('utf-8')
                    made.update(re.findall(r'<(?:item|id)\b(?=[^>]*\btype="id"|\s+name)[^>]*?\bname="(\w+)"', text))
                    used.update(re.findall(r'@id/(\w+)', text))
                    if prefix:
                        text = re.sub(r'@layout/(\w+)', lambda m: '@layout/' + (prefix + m.group(1) if m.group(1) in layouts else m.group(1)), text)
                    if folder.startswith('values'):
                        scan_attrs(text, defs, out, False)
                        values.append(out)
                    data = text.encode('utf-8')
                os.makedirs(os.path.dirname(out), exist_ok=True)
                open(out, 'wb').write(data)
            if used - made:    # aapt1 wants an id made before a layout refers to it with @id/ (even later in the same file)
                ids = ''.join('<item type="id" name="%s"/>' % i for i in sorted(used - made))
                os.makedirs(os.path.join(x, name, 'res', 'values'), exist_ok=True)
                open(os.path.join(x, name, 'res', 'values', 'zz_ids.xml'), 'w').write('<resources>%s</resources>' % ids)
        res += ['-S', os.path.join(x, name, 'res')]
    for out in values:
        text = open(out, encoding='utf-8').read()
        open(out, 'w', encoding='utf-8').write(rewrite_values(text, defs, out))
    for aar in sorted(glob.glob(T + '/aar-test/*.aar')):
        with zipfile.ZipFile(aar) as z:
            unpack_jar(z.read('classes.jar'), T + '/test-classes')
    extra = ':'.join(sorted(set(pkgs + STANDIN_R)))
    assets = ['-A', APP_ASSETS] if os.path.isdir(APP_ASSETS) else []
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', T + '/generated-sources/r',
           '-M', 'src/main/AndroidManifest.xml', *res, *assets, '--extra-packages', extra,
           '-I', FRAMEWORK, '-F', T + '/resources.ap_']
    print('aapt with %d res dirs, %d packages' % (len(res) // 2, len(set(pkgs))))
    subprocess.run(cmd, check=True)
    # each renamed library reads its layouts under the old names: point those fields at the copies
    for pkg, (prefix, layouts) in renamed.items():
        rj = os.path.join(T, 'generated-sources/r', *pkg.split('.'), 'R.java')
        src = open(rj, encoding='utf-8').read()
        ids = dict(re.findall(r'int (\w+)=(0x[0-9a-f]+);', src.split('public static final class layout', 1)[1].split('}', 1)[0]))
        def f(m):
            n = m.group(1)
            return 'int %s=%s;' % (n, ids[prefix + n]) if n in layouts and prefix + n in ids else m.group(0)
        head, rest = src.split('public static final class layout', 1)
        body, tail = rest.split('}', 1)
        open(rj, 'w', encoding='utf-8').write(head + 'public static final class layout' + re.sub(r'int (\w+)=(0x[0-9a-f]+);', f, body) + '}' + tail)


main()

#!/usr/bin/env python3
"""The Android steps of the Maven build (run by pom.xml in generate-sources).

1. Unzips the classes of the AARs that Maven resolved into target/classes (test-only AARs into
   target/test-classes): Maven puts no AAR on a class path.
2. Links the symlink tree target/src-main: every file of src/main/java but those that pom.xml's
   exclude list names (kotlinc has no excludes of its own).
3. Compiles the AARs' resources and the app's with aapt2 against Debian's framework-res.apk (API 29),
   links them into target/resources.ap_ and writes R classes: the app package and the app's other
   packages in full, each AAR's package with the names of its own R.txt.
4. Writes com/android/tools/test_config.properties, which Robolectric reads.

Usage: android_build.py MAIN_CLASSPATH TEST_CLASSPATH "EXCLUDES" "EXTRA_PACKAGES" "SKIP_PACKAGES"
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.obvono.laya'
base = os.getcwd()
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')


def read_classpath(name):
    text = open(os.path.join(target, name)).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')]


def unzip_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(target, 'aar-jars', os.path.basename(aar) + '-' + os.path.basename(name))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, 'wb') as out:
                    out.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    j.extractall(into, [n for n in j.namelist() if not n.startswith('META-INF/versions/')])


def glob(pattern):
    """A glob of the exclude list as a regex: ** crosses folders, * does not."""
    return re.compile(re.escape(pattern).replace(r'\*\*', '.*').replace(r'\*', '[^/]*') + '$')


def link_sources(excludes):
    excludes = [glob(e) for e in excludes if not e.startswith('[')]
    farm = os.path.join(target, 'src-main')
    shutil.rmtree(farm, ignore_errors=True)
    root = os.path.join(base, 'src', 'main', 'java')
    for folder, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), root)
            if any(e.match(rel) for e in excludes):
                continue
            os.makedirs(os.path.join(farm, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(root, rel), os.path.join(farm, rel))


def rewrite_res(res, package):
    """Rewrites what Debian's aapt2 (Android 10) and its API 29 table cannot take."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    xml = [os.path.join(d, f) for d, _, files in os.walk(res) for f in files if f.endswith('.xml')]
    for p in xml:
        text = open(p, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        if package == 'androidx.core':
            text = text.replace('<attr name="android:lStar"/>', '')
        open(p, 'w', encoding='utf-8').write(text)
    for p in xml if macros else []:
        text = open(p, encoding='utf-8').read()
        open(p, 'w', encoding='utf-8').write(re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text))


def read_symbols(text):
    """Parses an R.txt into {(type, name): value} and {styleable: [(child, index)]}; a styleable's
    children follow its array."""
    values, children, parent = {}, {}, None
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == 'int[]':
            values[(typ, name)] = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', value)]
            parent = name
        elif typ == 'styleable':
            children.setdefault(parent, []).append((name[len(parent) + 1:], int(value)))
        else:
            values[(typ, name)] = int(value, 16)
    return values, children


def write_r(package, entries, out_dir):
    """entries: {type: [(name, value)]}; a list value is a styleable array."""
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(entries):
        lines.append('  public static final class %s {' % typ)
        for name, value in entries[typ]:
            if isinstance(value, list):
                lines.append('    public static final int[] %s = {%s};' % (name, ', '.join('0x%08x' % v for v in value)))
            else:
                lines.append('    public static final int %s = 0x%08x;' % (name, value) if typ != 'styleable'
                             else '    public static final int %s = %d;' % (name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')
    return path


def library_entries(lib_values, lib_children, app):
    """An AAR's own names with the app's ids; styleables rebuilt so that android: attributes
    that the API 29 table lacks (lStar) keep their framework ids."""
    entries = {}
    for (typ, name), value in lib_values.items():
        if typ == 'styleable':
            ids = []
            for child, index in lib_children.get(name, []):
                if child.startswith('android_'):
                    ids.append((value[index], child))
                elif ('attr', child) in app:
                    ids.append((app[('attr', child)], child))
            ids.sort()
            entries.setdefault('styleable', []).append((name, [i for i, _ in ids]))
            entries['styleable'] += [(name + '_' + child, n) for n, (_, child) in enumerate(ids)]
        elif (typ, name) in app:
            entries.setdefault(typ, []).append((name, app[(typ, name)]))
    return entries


def build_resources(aars, extra_packages, skip_packages):
    work = os.path.join(target, 'aar-res')
    os.makedirs(work, exist_ok=True)
    compiled, libraries = [], []
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            symbols = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
            libraries.append((package, symbols))
            if not any(n.startswith('res/') and not n.endswith('/') for n in names):
                continue
            stem = os.path.join(work, os.path.basename(aar)[:-4])
            if not os.path.exists(stem + '.zip'):
                shutil.rmtree(stem, ignore_errors=True)
                z.extractall(stem, [n for n in names if n.startswith('res/')])
                rewrite_res(os.path.join(stem, 'res'), package)
                subprocess.run(['aapt2', 'compile', '--dir', os.path.join(stem, 'res'), '-o', stem + '.zip'], check=True)
            compiled.append(stem + '.zip')
    app_res = os.path.join(base, 'src', 'main', 'res')
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-o', os.path.join(target, 'resources.ap_'), '--auto-add-overlay',
           '--output-text-symbols', os.path.join(target, 'R.txt'), compiled[0]]
    for lib in compiled[1:]:
        cmd += ['-R', lib]
    if os.path.isdir(app_res):
        subprocess.run(['aapt2', 'compile', '--dir', app_res, '-o', os.path.join(target, 'app-res.zip')], check=True)
        cmd += ['-R', os.path.join(target, 'app-res.zip')]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)

    app, app_children = read_symbols(open(os.path.join(target, 'R.txt')).read())
    full = {}
    for (typ, name), value in sorted(app.items()):
        full.setdefault(typ, []).append((name, value))
    for parent, kids in app_children.items():
        full['styleable'] += [(parent + '_' + child, index) for child, index in kids]
    out = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(out, ignore_errors=True)
    sources = [write_r(p, full, out) for p in [APP_PACKAGE] + extra_packages]
    by_package = {}
    for package, symbols in libraries:
        if package in skip_packages or package in extra_packages or package == APP_PACKAGE or not symbols:
            continue
        values, children = read_symbols(symbols)
        merged = by_package.setdefault(package, {})
        for typ, items in library_entries(values, children, app).items():
            known = {n for n, _ in merged.get(typ, [])}
            merged.setdefault(typ, []).extend(i for i in items if i[0] not in known)
    sources += [write_r(p, e, out) for p, e in by_package.items()]
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + sources, check=True)


def write_test_config():
    path = os.path.join(classes, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    main = os.path.join(base, 'src', 'main')
    open(path, 'w').write('\n'.join([
        'android_merged_manifest=' + os.path.join(main, 'AndroidManifest.xml'),
        'android_merged_resources=' + os.path.join(main, 'res'),
        'android_merged_assets=' + os.path.join(main, 'assets'),
        'android_resource_apk=' + os.path.join(target, 'resources.ap_'),
        'android_custom_package=' + APP_PACKAGE, '']))


def main():
    main_cp, test_cp, excludes, extra, skip = sys.argv[1:6]
    aars = read_classpath(main_cp)
    stamp = os.path.join(target, 'aar-classes.stamp')
    test_aars = read_classpath(test_cp)
    if not os.path.exists(stamp) or open(stamp).read() != ' '.join(test_aars):
        for aar in aars:
            unzip_classes(aar, classes)
        for aar in test_aars:
            if aar not in aars:
                unzip_classes(aar, os.path.join(target, 'test-classes'))
        open(stamp, 'w').write(' '.join(test_aars))
    link_sources(excludes.split())
    build_resources(aars, extra.split(), skip.split())
    write_test_config()


if __name__ == '__main__':
    main()

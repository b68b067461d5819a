#!/usr/bin/perl
# Rewrites an unpacked AAR's res/ in place for Debian's aapt (v1), which predates some resource forms:
# <id name=".."/> becomes <item type="id" name=".."/>, <macro> definitions are expanded where @macro/ refers
# to them, a format on a redeclared android: attribute is dropped, @id/ in layouts becomes @+id/, and
# a fraction dimen becomes an item, and
# folders for API levels above the framework's (29) go.
use strict; use warnings; use File::Find;
my $res = shift;
my (@files, %macro);
opendir my $dh, $res or die; for my $d (readdir $dh) { system('rm', '-rf', "$res/$d") if $d =~ /-v(\d+)/ && $1 > 29; }
closedir $dh;
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (@files) {
  open my $in, '<', $f or die; local $/; my $x = <$in>; close $in;
  $macro{$1} = $2 while $x =~ m{<macro name="([^"]+)">([^<]*)</macro>}g;
}
for my $f (@files) {
  open my $in, '<', $f or die; local $/; my $x = <$in>; close $in;
  my $y = $x;
  $y =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  $y =~ s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  $y =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
  for (1..5) { $y =~ s{\@macro/([\w.]+)}{$macro{$1} // die "macro $1"}ge; }
  $y =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
  $y =~ s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
  $y =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/};
  $y =~ s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item format="fraction" name="$1" type="dimen">$2</item>}g;
  $y =~ s{\s*<attr name="android:lStar"\s*/>}{}g;
  $y =~ s{\s*android:lStar="[^"]*"}{}g;
  if ($y ne $x) { open my $out, '>', $f or die; print $out $y; close $out; }
}

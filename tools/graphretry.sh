#!/bin/bash
# bring every waiting graph piece back, compile, split off what fails; repeat until green
cd ${1:-.}
G=src/main/java/com/mimeza/fromm/fan
for f in $G/SwitchingProvider.kt $G/SwitchingProvider2.kt; do
  w=unbuilt/com/mimeza/fromm/fan/$(basename $f .kt)Waiting.kt
  [ -f $w ] && python3 tools/graphback.py $f $(grep -oE '^\s+[0-9]+ -> ' $w | tr -dc '0-9\n' | tr '\n' ' ')
done
for f in $G/FanUseCaseProvider.java $G/AppComponent.java src/main/java/app/activity/inject/ActivityInjector.java; do python3 tools/javaback.py $f; done
for i in 1 2 3 4; do
  MAVEN_OPTS="-Xmx3g -Xss4m" mvn -B -o -q compile > /tmp/gr$i.log 2>&1 && { echo green after $i; exit 0; }
  python3 tools/graphsplit.py /tmp/gr$i.log
done
echo NOT GREEN

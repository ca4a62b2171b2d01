import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PGraphics;
import processing.core.PImage;
import processing.core.PVector;

public class Reacoes_Nucleares extends PApplet {
int tab = 1;
PFont Arial25;
PFont Arial48 ;
PFont Arial20;
PFont Arial15;
PFont Arial16;
float  x[][] = new float[200][3000]; //vetores para armazenar as posicoes de x e y para 
float y[][] = new float [200][3000]; // gerar pontos aleatorios
int i, j, k, d; //i e j sao indices usados nos loops for, k eh usado para a primeira geraçao de pontos
float m ;
boolean introd = true;
boolean noloop = false;
//vetores usados para iniciar a animaçao, detectar se houve colisao, e fazer com que a animacao pause
boolean inicio[] = new boolean[5]; // responsável por permitir que o usuário inicie a animação
boolean collision[] = new boolean [5]; // iniciada a animação, ela vira TRUE se houver uma colisão
boolean pausar[] = new boolean [5]; // qundo um usuário pausa a animação, ela vira TRUE
boolean pausaraux[] = new boolean[5]; // vira TRUE quando a pausa ja foi efetivada na tela
// elas indicam qual tipo de reação está ativa
boolean fissao;
boolean cadeia;
boolean fusao;

//identificam se esteja sendo apresentada na tela uma ajuda, créditos, etc
boolean ajuda;
boolean creditos;
boolean explica = false; 
boolean atualiza = false;
boolean processing_2 = false; // indica se a tela sobre o Processing esta aberta
boolean referencias = false;
boolean proximo = false; // escolhe qual imagem de explicacao da fusao e mostrada


float t0 [] = new float[5]; // guarda o tempo de cada colisao

// imagens
PImage play;
PImage botao190;
PImage botao230;
PImage imagemcreditos;
PImage explicafissao;
PImage explicafusao;
PImage explicacadeia;
PImage sobreprocessing;
PImage explicafusao2;
PImage ajudaimg;
PImage referimg;
PImage introducao;
// utilizados para desenhar os atomos/colisao
int alpha[] = new int[5]; // Usado para transpar histo
int radius[] = new int[5]; // uasdo para crescer o circulo de transpar histo
Ball balls[] = new Ball[10];  //esse é o vetor de objetos da classe das bolinhas
Ball atomoscadeia [] = new Ball[100]; // este é o vetor para os atomos da reacao em cadeia
Ball atomoscadeia2[] = new Ball[100];
Ball neutronscadeia[] = new Ball[300]; //vetor para os neutrons da reacao em cadeia
Ball atomosfusao [] = new Ball[10]; //armazena os atomos para a fusao nuclear
Ball atomoauxiliar[] = new Ball[5]; // auxiliares es responsaveis pela colisao na fusao nuclear

//cada  uma destas bolinhas possui 3 atributos: posicao em x, y e raio como é possível ver a seguir
PVector vels[] = new PVector[10]; // este eh o vetor de velocidades de cada atomo
PVector velscadeia[] = new PVector[100]; // vetor para a velocidade dos fragmentos da reacao em cadeia
PVector velsatomoscadeia [] = new PVector[100]; // vetor de velocidade dos neutrons da reacao em cadeia
PVector velsfusao [] = new PVector[10]; //vetor de velocidades dos atomos

//vetores para armazenar as posicoes de x e y para 
float xcadeia[][] = new float[1000][1000]; //gerar pontos aleatorios atomos da reacao em cadeia
float ycadeia[][] = new float[1000][1000]; //gerar pontos aleatorios atomos da reacao em cadeia
float xcadeia2[][] = new float[1000][1000]; // gerar pontos aleatorios dos fragmentos da reacao em cadeia
float ycadeia2[][] = new float[1000][1000]; // gerar pontos aleatorios dos fragmentos da reacao em cadeia
float xfusao[] = new float[5]; // posicoes para activar o abalo no caso da fusas nuclear
int alphacadeia[] = new int[100]; // Usado para transpar histo da reacao em cadeia
int radiuscadeia[] = new int[100]; // uasdo para crescer o circulo de transpar histo da reacao em cadeia
boolean collisioncadeia [] = new boolean[100]; // colisoes na reacao em cadeia

PGraphics pg; // recipiente para a animacao
//Objetos da classe Simple Button usados na tela principal
// estes sao invisiveis e auxiliam a detectar se o mouse esta sobre eles
SimpleButton  FusaoLayer;
SimpleButton FissaoLayer;
SimpleButton  CadeiaLayer;
//Algumas classes de botoes
ImageButton FissaoNuclear;
ImageButton FusaoNuclear;
ImageButton  ReacaoCadeia;
ImageButton Iniciar;
ImageButton Pausar;
ImageButton Referencias;
ImageButton Ajuda;
ImageButton Explicacao;
ImageButton TelaPrincipal;
ImageButton Creditos;
ImageButton Voltar;
ImageButton Processing ;
ImageButton Animacao;
ImageButton CondicaoInicial;
ImageButton Continuar;

public void setup() {
size(700,500);        
background(255);
//define qual a animacao a ser aberta primeiramente
fissao = true;
cadeia = false;
fusao = false;
//define o tamanho da janela em que a animação deve ser dispostsa 
pg = createGraphics(470, 440);

//chama os setup's de cada animacao
setupfissao(balls,vels,x,y,inicio, pg, collision, t0, alpha, radius);
setupfusao(atomosfusao, atomoauxiliar, velsfusao, inicio, pg, collision, t0, alpha, radius, xfusao);
setupcadeia(atomoscadeia, atomoscadeia2 , neutronscadeia,velscadeia,velsatomoscadeia, xcadeia, ycadeia, xcadeia2, ycadeia2, alphacadeia, radiuscadeia, collisioncadeia, inicio);

//fonte utilizada 
Arial25 = loadFont ("ArialMT-25.vlw");
Arial48 = loadFont("Arial-BoldMT-48.vlw");
Arial20 = loadFont("Arial-BoldMT-20.vlw");
Arial15 = loadFont("ArialMT-15.vlw");
Arial16 = loadFont("Arial-BoldMT-16.vlw");
textFont(Arial25);
smooth();
frameRate(30);

// carrega as imagens
play = loadImage("play2.jpg");
botao190 = loadImage("Botao190.jpg");
botao230 = loadImage("Botao230.jpg");
imagemcreditos = loadImage("Creditos.jpg");
explicafissao = loadImage("Explicacaofissao.jpg");
explicafusao = loadImage("explicafusao.jpg");
explicacadeia = loadImage("explicacadeia.jpg");
sobreprocessing = loadImage("processing.jpg");
explicafusao2 = loadImage("explicafusao2.jpg");
ajudaimg = loadImage("ajuda.jpg");
referimg = loadImage("Referencias.jpg");
introducao = loadImage("introducao.jpg");

//as opcoes nesta aba iniciamente são FALSE 
ajuda = false;
creditos = false;

//botoes invisiveis para mudar a tela de fissao para fusao, por exemplo
// Tela principal 
FissaoLayer = new SimpleButton( 90.0f, 25.0f, 140.0f, 25.0f,"Fissão Nuclear" ,Arial20, 15, color(0), 0xffBEBEBE,0);
CadeiaLayer = new SimpleButton(240.0f, 25.0f, 140.0f, 25.0f,"Reação em Cadeia" ,Arial20, 15, color(0), 0xffBEBEBE,0);
FusaoLayer = new SimpleButton(390.0f, 25.0f, 140.0f, 25.0f,"Fusão Nuclear" ,Arial20, 15, color(0), 0xffBEBEBE,0);

// botoes para vizualizar as reacoes nucleares
FissaoNuclear = new ImageButton(150.0f,430.0f, 140.0f,30.0f, botao230, 15,color(0) , Arial20,"Fissão Nuclear");
FusaoNuclear  = new ImageButton(550.0f,430.0f, 140.0f,30.0f, botao230, 15,color(0) , Arial20,"Fusão Nuclear");
ReacaoCadeia = new ImageButton(350.0f,430.0f, 140.0f,30.0f, botao230, 15,color(0) , Arial20,"Reação em Cadeia");

//botoes a direita da tela, que sao utilizados para mudar de tela
Iniciar   = new ImageButton(600.0f,55.0f, 140.0f,30.0f,botao190, 20,color(0) , Arial20,"Iniciar");
Pausar = new ImageButton(600.0f,135.0f, 140.0f,30.0f, botao190, 20,color(0) , Arial20,"Pausar");
CondicaoInicial  = new ImageButton(600.0f,95.0f, 140.0f,30.0f,botao190, 17,color(0) , Arial20,"Condição Inicial");
Ajuda = new ImageButton(600.0f,355.0f, 140.0f,30.0f,botao190, 20,color(0) , Arial20,"Ajuda");
Referencias  = new ImageButton(600.0f,395.0f, 140.0f,30.0f,botao190, 20,color(0) , Arial20,"Referências");
Creditos   = new ImageButton(600.0f,435.0f, 140.0f,30.0f,botao190, 20,color(0) , Arial20,"Créditos");
TelaPrincipal  = new ImageButton(600.0f,315.0f, 140.0f,30.0f,botao190, 20,color(0) , Arial20,"Tela Inicial");

// botoes dentro da aba de retratos
Explicacao  = new ImageButton(235.0f,450.0f, 140.0f,30.0f,botao230, 20,color(0) , Arial20,"Explicação");
Voltar  = new ImageButton(110.0f,445.0f, 95.0f,30.0f,botao230, 20,color(0) , Arial20,"Voltar");
Processing       = new ImageButton(550.0f,445.0f, 140.0f,30.0f,botao230, 20,color(0) , Arial20,"Processing");
Animacao   = new ImageButton(550.0f,445.0f, 140.0f,30.0f,botao230, 20,color(0) , Arial20,"Animação");
Continuar  = new ImageButton(600.0f,135.0f, 140.0f,30.0f,botao190, 20,color(0) , Arial20,"Continuar");

// inicializa os estados de pausa
i = 0;
while (i < 5) {
pausar[i] = false;
pausaraux[i] = false;
i = i + 1;
}
}
// tela atualizada constantmente
public void draw(){ 
	//calculo para definir os pontos gerados
//o valor de d eh alocado e chama-se a funcao de recalculo dos pontos
	if (frameCount % 10 == 0) {
	d = 4;
	GeraPontos(balls, x, y,  d, 300);
	}
  	//aba introducao
	if (introd){
		textFont(Arial20);
		background(190);
		// cria a caixa de fundo
		rectMode(CENTER);
		fill(230);
		rect(350,250,650,450);
		//desenha a imagem de introducao acima dos botoes
		image(introducao, 35,100);
		//desenha cada um dos 3 botoes da aba de introducao
		fill(0);
		FissaoNuclear.DisplayImageButton();
		FusaoNuclear.DisplayImageButton();
		ReacaoCadeia.DisplayImageButton();
		// texto com titulo 
		textFont(Arial48);
		textSize(35);
		textAlign(CENTER);
		text("Reações Nucleares",width/2,75);
		//reset do rectMode para melhor visualização
			rectMode(CORNER);
		//fim da aba
		noLoop();	
		rectMode(CORNER);
	} else {	
// inicia o else do introducao	
		if (!introd){
			  if (fissao) // fisao
			  { clear(); // reset dos objetos para lhes dar espaco na lista
					//redefine o background
					background(255);
					// faz a acao da reacao faz a deteccao de colisao
					//coloca o tempo atual na posicao 0 da lista de tempos
					t0[0] = fissao (balls,vels,x,y,inicio, pg, collision, t0, alpha, radius);
					collision[0] = CollisionDetect(balls,vels);
			    } else if (cadeia) {
					clear();
					background(255);
					//chama a animacao da reacao em cadeia
					ReacaoCadeia(atomoscadeia, atomoscadeia2 , neutronscadeia,velscadeia,velsatomoscadeia, xcadeia, ycadeia, xcadeia2, ycadeia2, pg, alphacadeia, radiuscadeia, collisioncadeia, inicio);					
				} else if (fusao){
					clear();
					background(255);
					//guarda o tempo em uma mesma posicao na lista de t0
					//e faz ou aciona a deteccao de colisao
					t0[1] = FusaoNuclear(atomosfusao, atomoauxiliar, velsfusao, pg, t0, xfusao);
					collision[1] = CollisionDetect(atomoauxiliar, velsfusao);
				}
//aba de Creditos
			  if (creditos){
				textFont(Arial20);
				background(190);
				//desenha o quadro principal
				rectMode(CENTER);
				fill(230);
				rect(350,250,650,450);
				//escreve o titulo
				fill(0);
				 textFont(Arial48);
				textSize(40);
				text("Créditos",width/2,65);
				//mostra a imagem de creditos abaixo do titulo
				image(imagemcreditos,35, 80);
				//ativa os dois botoes
				Voltar.DisplayImageButton();
				Processing.DisplayImageButton();
				//usando o rectMode padrao para melhor visualizacao 
				rectMode(CORNER);
				noLoop();
			  }

// aba sobre o processing
			  if (creditos && processing_2){
				textFont(Arial20);
				background(190);
				//desenha os quadros de fundo
				rectMode(CENTER);
				fill(230);
				noStroke();
				rect(350,250,650,450);
				rect(300+30,200+90,85,20);
				//desenha o botao de voltar
				fill(0);
				 Voltar.DisplayImageButton();
				//escreve sobre o processing
				textFont(Arial48);
				textSize(40);				
				image (sobreprocessing,35,100);
				text("Sobre o Processing",width/2,65);
				rectMode(CORNER);
			  }


// Aba de Ajuda
			  if (ajuda){
				background(190);
				textFont(Arial20);
				rectMode(CENTER);
				//retangulo principal da aba 
				fill(230);
				rect(350,250,650,450);
				//desenha o botao de voltar e o conteudo da aba
				fill(0);
				Voltar.DisplayImageButton();
				image (ajudaimg,35,90);
				textFont(Arial48);
				textSize(40);
				//sai da aba
				rectMode(CORNER);
				noLoop();
			  }

//aba de explicacao etc
			  if (explica){
				background(190);
				textFont(Arial20);
				rectMode(CENTER);
				//desenha a aba de explicacao
				fill(230);
				rect(350,250,650,450);
				fill(0);
				// desenha os botoes da aba, o de voltar e o de animacao
				Voltar.DisplayImageButton();
				Animacao.DisplayImageButton();                        
				//de hardcode faz com que apareça a explicacao da fissao
				if (fissao && !proximo ){
					image (explicafissao, 35, 30);	
				} 
				//faz com que aparecam duas explicacoes para a fusao caso este seja o tipo de reacao escolhida
				if (fusao){
					if ( proximo){
						image (explicafusao2, 35, 90);
					} else if (!proximo){
						image (explicafusao,35, 30);
					}
				} 
				if (cadeia && !proximo){
					image (explicacadeia,35,30);
				} 
				rectMode(CORNER);
				noLoop();
			  }
			  if (referencias){
				background(190);
				textFont(Arial20);
				rectMode(CENTER);
				//desenha a aba de referencias
				fill(230);
				rect(350,250,650,450);
				fill(0);
				image (referimg,35,90);
				Voltar.DisplayImageButton(); // desenha o botao de voltar
				textFont(Arial48);
				textSize(40);
				text ("Referências",width/2,70);
				rectMode(CORNER);
				noLoop();
			  }

  // aba de simulacoes 
  if(!creditos && !ajuda && !explica && !referencias){
		//Aba invisiva usada para pintar a area com as opcoes laterais
		textSize(25);
		fill(190);
		noStroke();
		rect(500,  0, 200, 500);
		fill(230);
		stroke(1);
		// cria as caixas de fundo para as caixas brancas
		if (mouseX > (15) && mouseX <(165) && mouseY > (10) && mouseY < (40)){
			// Hover shade is applied first, so the selected reaction's darker shade overrides it
			// for the first tab.
			fill(200);
		}
		if (fissao){
			fill(180);
		}
		rect(15,10,150,30,7);
		fill(230);
		if(cadeia){
			fill(180);
		}
		if (mouseX > (165) && mouseX <(315) && mouseY > (10) && mouseY < (40)){
			fill(200);
		}
		rect(165,10,150,30,7);
		fill(230);
		if(fusao){
			fill(180);
		}
		if (mouseX > (315) && mouseX <(465) && mouseY > (10) && mouseY < (40)){
			fill(200);
		}
		rect(315,10,150,30,7);
		fill(230);
		
		// desenha a borda
		pushMatrix(); 
		noFill(); 
		strokeWeight(2);
		rect(0,0,width-2,height-2);
		popMatrix();
		
		// desenha botoes e os textos no mes dos botoes
		
		Pausar.DisplayImageButton();
		Ajuda.DisplayImageButton();
		Explicacao.DisplayImageButton();
		Referencias.DisplayImageButton();
		TelaPrincipal.DisplayImageButton();
		Creditos.DisplayImageButton();
		
		// pinta as caixas
		FissaoLayer.display();
		FusaoLayer.display();
		CadeiaLayer.display();

		// Caso seja a reação de Fissão Nuclear
		if (fissao){
		  if (inicio[0]){
			CondicaoInicial.DisplayImageButton();
		  } else {
			Iniciar.DisplayImageButton();
		  } // fim da aba
		  // aba da animacao
		  if (pausar[0]){
			Continuar.DisplayImageButton();
			noLoop();
			// Marks that the pause is now on screen, which mousePressed requires before it allows
			// resuming.
			pausaraux[0] = true;
		  } else { // else da aba da anmacao
			Pausar.DisplayImageButton();
		  } // fim aba da animacao
		} // fim de animacao relacionada à fissao

		// Animacao relacionada a fusao  

		if (fusao){
		  if (inicio[1]){
			CondicaoInicial.DisplayImageButton();
		  } else { // else do inicio do botao
			Iniciar.DisplayImageButton();
		  } // fim da aba se a animacao foi iniciada ou nao
		  if (pausar[1]){
			Continuar.DisplayImageButton();
			noLoop();
			pausaraux[1] = true;
		  } else { // else da aba de pause/continuar
			Pausar.DisplayImageButton();
		  } // fim da aba da PAUSA/CONTINUAR
		} // fim da animacao relacionado a fusao nuclear

		// animacao relacionada a reacao em cadeia

		if (cadeia){
		  if (inicio[2]){
			CondicaoInicial.DisplayImageButton();
		  } else { // else do botao a iniciar
			Iniciar.DisplayImageButton();
		  } // fim do botao se a acao foi inicada ou nao
		  if (pausar[2]){
			Continuar.DisplayImageButton();
			noLoop();
			pausaraux[2] = true;
		  } else { // else do botao de continua ros
			Pausar.DisplayImageButton();
		  }    // fim da especificacao de cada botao
		}	// fim da animacao especifica para a reacao em cadeia
	}           // fim da tentativa de aba
}// fim do inicio se a aba foi criada
}// fim da aba inicial da inicializacao
}
class SimpleButton{

 // Atributos
 float x, y, w, h, textSize;
 String myText;
 int textColour, bgColour;
 PFont font;
 int alpha; // valor de transparencia do botao
 SimpleButton() { }

 // construtor
 SimpleButton(float x, float y, float w, float h, String myText, PFont font, float textSize, int textColour, int bgColour, int alpha) {
  this.x = x;
  this.y = y;
  this.w = w;
  this.h = h;
  this.myText = myText;
  this.textColour = textColour;
  this.bgColour = bgColour;
  this.font = font;
  this.textSize = textSize;
  this.alpha = alpha;
 }

 // colorir botao 
 public void display() 
 {
  pushStyle();
  rectMode(CENTER);
  textAlign(CENTER, CENTER);
  fill(bgColour,alpha);
  noStroke();
  rect(x,y,w,h);
  stroke(1);
  fill(textColour);
  textFont(font, textSize);
  text(myText, x,y);
  popStyle();
 }

 // para detectar se eh no botao basta detectar se eh na caixa branca
 public boolean isMouseOverMe()
 {
  // x and y are the button centre, matching the CENTER rectMode used in display. The hit box is
  // inclusive at its edges.
  if((abs(mouseX - x) <= w/2.0f) &&
	  (abs(mouseY - y) <= h/2.0f))
  {
	return true;
  }
  else
  {
	return false;
  }
 }
}

class ImageButton extends SimpleButton {
 // Class variables
 PImage ButtonImage;
 
 // construtor
  ImageButton(float x, float y, float w, float h, PImage image, float textSize, int textColour, PFont font, String myText) {
	super();
	this.x = x;
	this.y = y;
	this.w = w;
	this.h = h;
	this.ButtonImage = image;
	this.textSize = textSize;
    this.textColour = textColour;
    this.font = font;
    this.myText = myText;
  }


 // trasnforma um botao em imagem
 public void DisplayImageButton()
 {
  pushStyle();
  rectMode(CENTER);
  imageMode(CENTER);
  textAlign(CENTER, CENTER); 
  image(ButtonImage, x, y, w,h);
  fill(textColour);
  textFont(font, textSize);
  text(myText, x,y);
  popStyle();
 }
}
public void ReacaoCadeia(Ball atomos [],Ball neutrons[], Ball fragmentos[] ,PVector vels [],PVector velsn [], float xs[][], float ys[][], float xsf[][], float ysf[][], PGraphics pg1, int alphas[], int radiuss[], boolean colisoes[], boolean inicio[])
{ 
  pg1.beginDraw();
  pg1.background(230);
  pg1.stroke(0);
  d = 30;
	//cria outros atomos a partir do neutron inserido
	if (inicio[2]){
		//desloca o neutron inserido a partir dos limites
		fragmentos[0].x += vels[0].x;
		fragmentos[0].y = fragmentos[0].y + vels[0].y;
		pg1.ellipse(fragmentos[0].x,fragmentos[0].y,fragmentos[0].r*2,fragmentos[0].r*2);
		CollisionDetectCadeia(fragmentos,atomos,vels,colisoes,d);
		//chama a funcao que desenha o atomo a partir da camada
		DesenhaAtomo(atomos,xs,ys,d);
		// Only atoms 0..7 are checked for a hit and animated.
		for (i = 0; i < 8; i = i + 1){
			if(colisoes[i]){
				// quebra o atomo atingido pela colisao do neutron
				atomos[i].r = 0;
				//define o tamanho das particulas apos a fissao
				fragmentos[1+3*i].x += vels[1 + 3*i].x;
				fragmentos[1+3*i].y += vels[1 + 3*i].y;
				fragmentos[2+3*i].x += vels[2 + 3*i].x;
				fragmentos[2+3*i].y += vels[2 + 3*i].y;
				fragmentos[3+3*i].x += vels[3 + 3*i].x;
				fragmentos[3+3*i].y += vels[3 + 3*i].y;
				// define a posicao final dos neutrons
				neutrons[1+2*i].x += velsn[1 + 2*i].x;
				neutrons[1+2*i].y += velsn[1 + 2*i].y;
				neutrons[2+2*i].x += velsn[2 + 2*i].x;
				neutrons[2+2*i].y += velsn[2 + 2*i].y;
				//inicia o transpar histo em laranja quando o atomo eh atingido
				if (alphas[i] > 0){
					alphas[i] -=6;
				}
				radiuss[i] += 8; // crecsci os circulo laranja
						//circulo colorido de laranja para representar a energia liberada
				pg1.noStroke();
				pg1.fill(255,166,0,alphas[i]);
				pg1.ellipse(atomos[i].x, atomos[i].y, radiuss[i], radiuss[i]);
				pg1.stroke(1);
				pg1.fill(255);
				pg1.ellipse(fragmentos[1+3*i].x,fragmentos[1+3*i].y,fragmentos[1+3*i].r*2,fragmentos[1+3*i].r*2);
				pg1.ellipse(fragmentos[2+3*i].x,fragmentos[2+3*i].y,fragmentos[2+3*i].r*2,fragmentos[2+3*i].r*2);
				pg1.ellipse(fragmentos[3+3*i].x,fragmentos[3+3*i].y,fragmentos[3+3*i].r*2,fragmentos[3+3*i].r*2);
				
				// Dots for the two emitted neutrons are re-sampled every frame around their
				// current positions.
				for(k = 0; k < 50; k = k + 1){
					//faz a divisao dos pontos dos fragmentos
					xsf[1+2*i][k] = random(neutrons[1+2*i].x-neutrons[1+2*i].r,neutrons[1+2*i].x+neutrons[1+2*i].r);
					ysf[1+2*i][k] = random(neutrons[1+2*i].y-neutrons[1+2*i].r,neutrons[1+2*i].y+neutrons[1+2*i].r);
					xsf[2+2*i][k] = random(neutrons[2+2*i].x-neutrons[2+2*i].r,neutrons[2+2*i].x+neutrons[2+2*i].r);
					ysf[2+2*i][k] = random(neutrons[2+2*i].y-neutrons[2+2*i].r,neutrons[2+2*i].y+neutrons[2+2*i].r);
					PVector [] vetoresPontos = new PVector[10]; // este é um vetor temporario dos sub-pontos
					vetoresPontos[1] = new PVector();
					vetoresPontos[2] = new PVector();
					vetoresPontos[1].x = xsf[1+2*i][k] - neutrons[1+2*i].x; 
					vetoresPontos[1].y = ysf[1+2*i][k] - neutrons[1+2*i].y;
					vetoresPontos[2].x = xsf[2+2*i][k] - neutrons[2+2*i].x;
					vetoresPontos[2].y = ysf[2+2*i][k] - neutrons[2+2*i].y;
					
					//define sua posicao
					float dist = sqrt((vetoresPontos[1].x*vetoresPontos[1].x) + (vetoresPontos[1].y*vetoresPontos[1].y));
					float dist1 = sqrt((vetoresPontos[2].x*vetoresPontos[2].x) + (vetoresPontos[2].y*vetoresPontos[2].y));
					//liga e desliga os pontos
					if (k % 2 == 1) {
					pg1.fill(235);
					} else { pg1.fill(255,0,0); }
					if (dist < neutrons[i].r) {
					pg1.ellipse(xsf[1+2*i][k], ysf[1+2*i][k], neutrons[0].r*2, neutrons[0].r*2);
					}
						if (dist1 < neutrons[i].r) {
					pg1.ellipse(xsf[2+2*i][k], ysf[2+2*i][k], neutrons[0].r*2, neutrons[0].r*2);
					}
				}
			println(i);}}}
			
  else {DesenhaAtomo(atomos,xs,ys,31);}   
//desenha a div
  rect(9,49,471,441);
  pg1.stroke(255);
  pg1.endDraw();
 image(pg1,10,50);}
class Ball {
float x, y, r;
 Ball (){}

Ball(float x, float y, float r) {
  this.x = x;
  this.y = y;
  this.r = r;
}}    
public boolean CollisionDetect(Ball balls [], PVector vels []) {
	boolean colidiu = false;
	PVector vetor = new PVector();
	vetor.x = balls[1].x-balls[0].x;
	vetor.y=balls[1].y-balls[0].y;
	// Two circles overlap when the distance between their centres is less than the sum of their
	// radii. Only indices 0 and 1 of the array are compared.
	if (sqrt(vetor.x*vetor.x + vetor.y*vetor.y) < balls[0].r + balls[1].r) {
		colidiu = true;}
	return colidiu;}
public void AtualizaPosicao(Ball balls[], PVector vels[], float xs[][], float ys[][]) {  
  for(int i = 4; i < 7; i = i + 1) {
	balls[i].x = balls[i].x + vels[i].x;
	balls[i].y = balls[i].y + vels[i].y;
	pg.ellipse(balls[i].x,balls[i].y,balls[i].r*2,balls[i].r*2);}
	for(int i = 2; i < 4; i = i + 1) {
	balls[i].x = balls[i].x + vels[i].x;
	balls[i].y = balls[i].y + vels[i].y;
	for(int p = 0; p < 200; p = p + 1) {
	PVector vetor = new PVector();
	vetor.x = xs[i][p] - balls[i].x; 
	vetor.y = ys[i][p] - balls[i].y; 
	float dist = sqrt((vetor.x*vetor.x) + (vetor.y*vetor.y));
	if (p % 2 == 1) {pg.fill(235);
	} else {pg.fill(255,0,0); }
	// Same inside-circle filter for the fragment dots. Every dot uses the radius of balls[0] as
	// its size.
	if (dist < balls[i].r) {pg.ellipse(xs[i][p], ys[i][p], balls[0].r*2,balls[0].r*2);}}}}
public void GeraPontos(Ball balls[], float xs[][], float ys[][], int d, int n) {
	for (int i = 1; i < d; i = i + 1) {
		for (int p = 1; p < n; p = p + 1) {
			// Points are sampled in the bounding square of each ball. The drawing code keeps only
			// those that fall inside the circle.
			xs[i][p] = random(balls[i].x-balls[i].r,balls[i].x+balls[i].r);
			ys[i][p] = random(balls[i].y-balls[i].r,balls[i].y+balls[i].r);}}}
public void DesenhaAtomo(Ball balls[],float[][]xs,float[][]ys,int d){
  for (k = 1; k < d; k = k + 1) {
	for (i = 0; i < 300; i = i + 1) {
		PVector vetor =  new PVector();
		vetor.x = xs[k][i] - balls[k].x;
		vetor.y = ys[k][i] - balls[k].y;
		float dist = sqrt((vetor.x*vetor.x) + (vetor.y*vetor.y));
		if (i % 2 == 1) {pg.fill(235);
		} else {pg.fill(255,0,0); }
		// Only samples inside the circle are drawn, about 78.5% of the square. Odd indices are
		// gray and even ones red, so the nucleus shows mixed nucleons.
		if (dist < balls[k].r) {pg.ellipse(xs[k][i], ys[k][i], balls[0].r*2,balls[0].r*2);
		}}}}
public void setupfissao(Ball balls [], PVector vels [],float xs[][], float ys[][], boolean inicio[], PGraphics pg, boolean collision[], float t0[], int alpha[],int radius[]) {
  t0[0] = 0;
  alpha[0] = 230;
  radius[0] = 5;
  balls[0] = new Ball(20,200, 3);

  // este é o átomo que recebe o nêutron
  balls[1] = new Ball(250,200,20);
  balls[2]= new Ball(250,200,8);
  balls[3] = new Ball(250,200,8);
  balls[4] = new Ball(250,200,3);
  balls[5]= new Ball(250,200,3);
  balls[6] = new Ball(250,200,3);
  
  // arbitra o valor inicial da colisão como sendo 0
  inicio[0] = false;
  collision[0] = false;

  // define a velocidade inicial do nêutron
  vels[0] = new PVector(3,0);

  // seta a velocidade inicial de cada átomo
  vels[1] = new PVector(0,0);

  // define a velocidade de cada um dos produtos da fissão 
  //(bário, criptônio e nêutrons)
  //bário
  vels[2] = new PVector(3,3);
  //criptonio
  vels[3] = new PVector(3,-3);
  // velocidades dos neutrons, sorteadas abaixo
  vels [4] = new PVector(0,0);
  vels [5] = new PVector(0,0);
  vels [6] = new PVector(0,0);
  // seta velocidades aleatorias para a direção dos nêutrons
  for(i = 4;i < 7; i = i + 1)
  {
    vels[i].x = random(-3,3);
    if (random(0,2) <= 1)
    {
      // Picks y so the speed is always exactly 3. x is drawn from [-3,3] and y = ±sqrt(9 - x²).
      // For example, x = 1.8 gives y = ±2.4. Both signs are equally likely.
      vels[i].y = sqrt(9-vels[i].x*vels[i].x);
    } else {vels[i].y = - sqrt(9-vels[i].x*vels[i].x);}
  }
  
}
public void CollisionDetectCadeia(Ball fragmentos[], Ball balls[], PVector vels [], boolean collisions[], int a) {
  PVector vetor = new PVector();
  // procura por  colisões entre o nêutron e qualquer um dos átomos que compõe a reação em cadeia
  //primeiro for é para os atomos
  for(i = 1; i <a; i = i + 1)
  {
    // o segundo é para os nêutrons que causam a fissão
    for(j = 0; j < 3*a; j = j + 1)
    {
        vetor.x = balls[i].x-fragmentos[j].x;
    	vetor.y = balls[i].y-fragmentos[j].y;
      // Skips the three fragments that belong to atom i, which start at that atom's centre.
      // Without this, those fragments would overlap their own atom and mark it as hit.
      if (sqrt((vetor.x*vetor.x) + (vetor.y*vetor.y)) < (fragmentos[j].r + balls[i].r) && j != (3*i+1) && j != (3*i+2) && j != (3*i+3)){
        collisions[i] = true;
        // Elimina o nêutron que causou a colisão; além disto, faz com que os demais nêutrons não colidam
        fragmentos[j].r = 0;}}}
}
public void setupfusao(Ball balls [], Ball aux[], PVector vels[],boolean inicio[], PGraphics pg, boolean collision[], float t0[], int alpha[],int radius[], float xfusao[]) 
{
  t0[1] = 0;
  alpha[1] = 230;  
  inicio[1] = false;
  radius[1] = 5;

  //cada  uma destas bolinhas possui 3 atributos: posicao em x, y e raio como é possível ver a seguir

  // este é o atomo que causa a fusao
  balls[0] = new Ball(60,60,10);
  // Rest x of each nucleus. shakefusao jitters around it within ±2, so repeated shaking never
  // drifts.
  xfusao[0] = balls[0].x;
  //este é o próton inerente ao átomo causador da fusão
  balls[1] = new Ball(balls[0].x+balls[0].r*2,balls[0].y, balls[0].r);
  // o segundo é idêntico ao primeiro, mas responsável pelas colisões
  balls[2] = new Ball(360,360,balls[0].r);
  xfusao [2] = balls[2].x;
  balls[3] = new Ball(balls[2].x+balls[0].r*2,balls[2].y, balls[0].r);
  // Third nucleon at the apex of an equilateral triangle of side 2r. With r = 10 it sits at (370,
  // 360 - 17.32).
  balls[4] = new Ball(balls[2].x+balls[0].r,balls[2].y-balls[0].r*sqrt(3),balls[0].r);
  // responsaveis pelas colisoes
  aux[0] = new Ball(balls[0].x+balls[0].r,balls[0].y, balls[0].r*2-5);
  // Collision body at the triangle's centroid (y offset r·sqrt(3)/3 ≈ 5.77 for r = 10), with
  // radius 2r - 2 = 18.
  aux[1] = new Ball(balls[2].x+balls[2].r,balls[2].y-balls[2].r*sqrt(3)/3, balls[0].r*2-2);

  // seta o valor inicial da colisao como sendo 0
  inicio[1] = false;
  collision[1] = false;

  // seta a velocidade de cada átomo em especifico

  vels[0 ] = new PVector(2,2);
  vels[2 ] = new PVector(-2,-2);
  //define a velocidade dos protons em especifico
  vels[3 ] = new PVector(4,-4);

  // seta as velocidades arbitrarias dos protons ou neutrons
  
  vels[4] = new PVector(0,0);
  
  // estas velocidades sao gravadas no vetor de velocidades da fissao
  for(i = 4; i < 7; i = i + 1)
  {
    this.vels[i ].x = random(-5,5);
    if (random(0,2) <= 1)
    {
      // Same scheme with speed 5: x in [-5,5], y = ±sqrt(25 - x²). For example, x = 3 gives y =
      // ±4.
      this.vels[i ].y = sqrt(25-this.vels[i ].x*this.vels[i ].x);
    } 
    else 
    {
      this.vels[i ].y = -  sqrt(25-this.vels[i ].x*this.vels[i ].x);}}
}
public void shakefusao(Ball balls [], float xfusao []) {
	// faz a vibração da animação até acontencer a colisão
	balls[0].x = random(xfusao[0]-2, xfusao[0]+2);
	balls[2].x = random(xfusao[2]-2, xfusao[2]+2);
	// faz as posições relativas permanecerem as mesmas
	balls[1] = new Ball (balls[0].x + balls[0].r*2, balls[0].y, balls[0].r);
	balls[3] = new Ball (balls[2].x + balls[0].r*2, balls[2].y, balls[0].r);
	// Third nucleon is rebuilt at the triangle apex after the jitter, so the group keeps its
	// shape.
	balls[4] = new Ball(balls[2].x+balls[0].r, balls[2].y - (balls[0].r*sqrt(3)), atomosfusao[0].r);

}
public void AtualizaAtomosFusao(Ball balls [], Ball aux [])
{
  // recalcula as posicoes ocupadas durante a colisao
  //para a esquerda
  balls[1] = new Ball(balls[0].x+balls[0].r*2,balls[0].y, balls[0].r);
  // para a direita
  balls[3] = new Ball(balls[2].x+balls[0].r*2,balls[2].y, balls[0].r);
  balls[4] = new Ball(balls[2].x+balls[0].r,balls[2].y-balls[0].r*sqrt(3),atomosfusao[0].r);

  // sue houver colisoes a posicao dos corpos que causam a colisao (que mudam) 
  aux[0] = new Ball(atomosfusao[0].x+atomosfusao[0].r,atomosfusao[0].y, atomosfusao[0].r*2-5);
  aux[1] = new Ball(atomosfusao[2].x+atomosfusao[2].r,atomosfusao[2].y-atomosfusao[2].r*sqrt(3)/3, atomosfusao[0].r*2-2);
}

public void shakecolisao(Ball balls [],float xfusao [])
{
  balls[0].x = random(xfusao[0]-2,xfusao[0]+2);

  balls[1]  = new Ball(balls[0].x + balls[0].r*2,balls[0].y-2, balls[0].r);

  // During the shake the other nucleons are placed at fixed offsets from balls[0], so the whole
  // cluster trembles together.
  balls[2] = new Ball(balls[0].x+10,balls[0].y +20, balls[0].r);

  balls[3] = new Ball(balls[0].x,balls[0].y +10, balls[0].r);

  balls[4] = new Ball(balls[0].x+20,balls[0].y +10, atomosfusao[0].r);
}

public void setupcadeia( Ball atomos[], Ball neutrons[], Ball fragmentos[] ,PVector vels [], PVector velsn [], float xs[][], float ys[][], float xsf[][], float ysf[][], int alphas[], int radiuss[], boolean colisoes[], boolean inicio[]){ 
  PVector vetor = new PVector();
  float[] cosseno = new float[5];
  float[] seno = new float[5];
  // Unit direction (0.8, 0.6). Multiplied by 2 below it gives the velocity (1.6, 1.2), whose
  // magnitude is 2.
  cosseno[1] = 4/5.0f;
  seno[1] = 3/5.0f;
  // Roughly the unit direction of (2,1)/sqrt(5). Times 2 it gives about (1.79, 0.89), speed 2.
  cosseno[2] = 0.8944f;
  seno[2] = 0.4472f;
  atomos[0] = new Ball(random(80,420),random(50,380),2);
  // Fills slots 1..31 with radius-zero atoms before the real ones, so loops that run up to index
  // 30 never hit null. A zero radius draws no dots.
  for(i = 1; i <= 31; i = i + 1){atomos[i] = new Ball(0,0,0);}
  // cria cada um dos átomos que compõe a reação em cadeia
  atomos[1 ] = new Ball(100,200,12);
  atomos[2] = new Ball(180,140,12);
  atomos[3] = new Ball(180,260,12);
  atomos[4] = new Ball(260,100,12);
  atomos[5] = new Ball(260,180,12);
  atomos[6] = new Ball(260,220,12);
  atomos[7] = new Ball(260,300,12);
  inicio[2] = false;
// o primeiro fragmento eh o objeto que entra para causar a fissao
  fragmentos[0] = new Ball(20,200,2);
  //prepara o sistema para reservar espaço para mais 3 objetos correspondentes a 
  //cada uma das particulas geradas na fissão para cada atomo em si

  for(i = 1; i <= 90; i = i + 1)
  {
	// Creates every fragment slot up to 90 before the per-atom fragments are placed on top of
	// them.
	fragmentos[i] = new Ball(0,0,2);
  }
  // Atom i owns fragments 3i+1 to 3i+3 and neutrons 2i+1 and 2i+2. The collision filter and the
  // drawing rely on this layout.
  for(i =1; i <= 30; i = i + 1)
  {
	//cria os 3 fragmentos para cada um dos atomos
    fragmentos[1+3*i] = new Ball(atomos[i].x,atomos[i].y, 2);
    fragmentos[2+3*i] = new Ball(atomos[i].x,atomos[i].y, 2);
    fragmentos[3+3*i] = new Ball(atomos[i].x,atomos[i].y, 2);
    neutrons[1+2*i] = new Ball(atomos[i].x,atomos[i].y, 5);
    neutrons[2+2*i] = new Ball(atomos[i].x,atomos[i].y, 5);
  }
  
  // sorteia as velocidades dos fragmentos
  
  for(i = 1; i < 90; i = i + 1)
  {
    vels[i] = new PVector(0,0);
    vels[i].x = random(0,3);
    m = random(0,2);
    if (m <= 1)
    {
      // Speed 3, but x is drawn only from [0,3]. Fragments therefore never move left.
      vels[i].y = sqrt(9-vels[i].x*vels[i].x);
    } 
    else 
    {
      vels[i].y = - sqrt(9-vels[i].x*vels[i].x);
    }
  }
  // cria as componentes desejadas para a velocidade direcionada em x e y 
    vels[4].x  = 2*cosseno[1];
    vels[4].y =  2*seno[1];
    vels[5].x  =  2*cosseno[1];
    vels[5].y =  - 2*seno[1];
    vels[6].x  =  -2;
    vels[6].y =  0;
  //IDEM para as particulas geradas pela fissao
    vels[7].x = 2*cosseno[2];
    vels[7].y = 2*seno[2];
    vels[8].x = 2*cosseno[2];
    vels[8].y = - 2*seno[2];
    vels[9].x = -2;
    vels[9].y = 0;

   //IDEM para os fragmentos do atomo seguinte
 
    vels[10].x = 2*cosseno[2];
    vels[10].y = 2*seno[2];
    vels[11].x = 2*cosseno[2];
    vels[11].y = - 2*seno[2];
    vels[12].x = -2;
    vels[12].y = 0;
  for (i = 1; i < 100; i = i + 1) {colisoes[i] = false;}
	
	// esta eh a velocidade do objeto responsavel pela fissao
    vels[0] = new PVector(2,0);

  //define os neutrons produzidos
  for(i =0; i < 30; i = i + 1)
  {
    velsn[1+2*i] = new PVector(0,0);
    velsn[2+2*i] = new PVector(0,0);
    velsn[1+2*i].x = random(-2,2);
    velsn[2+2*i].x = random(-2,2);
    m = random(0,2);
    if (m <= 1)
    {
      // Neutron speed 2: x in [-2,2], y = ±sqrt(4 - x²). One coin flip sets the same vertical sign
      // for both neutrons of a pair.
      velsn[1+2*i].y = sqrt(4-velsn[1+2*i].x*velsn[1+2*i].x);
      velsn[2+2*i].y = sqrt(4-velsn[2+2*i].x*velsn[2+2*i].x);
    } 
    else 
    {
      velsn[1+2*i].y = - sqrt(4-velsn[1+2*i].x*velsn[1+2*i].x);
      velsn[2+2*i].y = - sqrt(4-velsn[2+2*i].x*velsn[2+2*i].x);
    }
  }
  //seta a transparencia histo para 230 e o raio como 0 para todos os atomos
 
  for(i = 1; i < 90; i = i + 1)
  {
    alphas[i] = 230;
    radiuss[i] = 0;}
	
	// cria os neutrons produzidos na fissao
    neutrons[0] = new Ball(0,0,2);
	//e os dois produzidos por i-esima fissao de cada um dos atomos
	for(i = 0; i < 31; i = i + 1){
	  neutrons[1+2*i] = new Ball(atomos[i].x,atomos[i].y,6);
	  neutrons[2+2*i] = new Ball(atomos[i].x,atomos[i].y,6);}
      // define a quantidade de pontos por bola  
	d = 30; 
	// 100 sample slots per atom for atoms 1..29.
	GeraPontos(atomos, xs, ys, d, 100);
	// faz o calculo dos "sub-pontos" dentro desta bola  
for (i = 0; i < 30; i = i + 1){
  for(k = 0;k < 50;k = k + 1){
    //faz a divisão dos pontos dos fragmentos
    xsf[1+2*i][k] = random(neutrons[1+2*i].x-neutrons[1+2*i].r,neutrons[1+2*i].x+neutrons[1+2*i].r);
    ysf[1+2*i][k] = random(neutrons[1+2*i].y-neutrons[1+2*i].r,neutrons[1+2*i].y+neutrons[1+2*i].r);
    xsf[2+2*i][k] = random(neutrons[2+2*i].x-neutrons[2+2*i].r,neutrons[2+2*i].x+neutrons[2+2*i].r);
    ysf[2+2*i][k] = random(neutrons[2+2*i].y-neutrons[2+2*i].r,neutrons[2+2*i].y+neutrons[2+2*i].r);
}}
}
public float FusaoNuclear(Ball balls[], Ball aux[], PVector vels[],PGraphics pg,float t0[], float xfusao []) {
  //carregando as imagens dos atomos    
  PImage h2;
  PImage h3;
  PImage he4;
  // Label images are loaded again on every call, that is every frame while fusion is shown.
  h2 = loadImage("2H.jpg");
  h3 = loadImage("3H.jpg");
  he4 = loadImage("4He.jpg");
  pg.beginDraw();
  pg.background(230);
  pg.stroke(0);

  // inseri os novos átomos sem colisão 
  if (!collision[1]){
    if(!inicio[1]){
      // vibra os nucleos e desenha seus rotulos
      shakefusao(balls, xfusao);
	  pg.image(h2,xfusao[0]-50,balls[0].y);
	  pg.image(h3,xfusao[2]-10,balls[2].y+20);
    }
    // mostra os átomos inseridos sem colidir
    for(int i =0; i < 5; i = i + 1)
    {
      if (i!=0 &&i!=2)
      {
        pg.fill(235);
      } 
      else { pg.fill(255,0,0); }
      pg.ellipse(balls[i ].x,balls[i ].y,balls[i ].r*2,balls[i ].r*2);
    }
    // faz o deslocamento dos átomos com velocidades predefinidas
    
    if(inicio[1]){
      balls[0].x = balls[0].x + vels[0].x;
      balls[0].y = balls[0].y + vels[0].y;
      balls[2].x = balls[2].x + vels[2].x;
      balls[2].y = balls[2].y + vels[2].y;
      
    // calcula a nova posição de cada um dos átomos em função de seus átomos do grupo
    AtualizaAtomosFusao(balls, aux);
	pg.image(h2,balls[0].x-50,balls[0].y);
	pg.image(h3,balls[2].x-10,balls[2].y+20);
    }
    
    collision[1] = CollisionDetect(aux, vels);

// pros reagentes se unirem
    if(collision[1]){
		  //aloca o tempo atual na posição 1 da lista de tempos
      t0[1] = millis();
      // On impact the nuclei are placed at fixed coordinates near (200,200), so the merge
      // animation always starts from the same layout.
      balls[0] = new Ball(198,197,10);
      balls[1] = new Ball(balls[0].x + balls[0].r*2,balls[0].y, balls[0].r);
      balls[2] = new Ball(220,222,balls[0].r);
      balls[3] = new Ball(balls[2].x + balls[0].r*2,balls[2].y, balls[0].r);
      balls[4] = new Ball(230,205,balls[0].r);

// nucleons do helio e o neutron liberado
      balls[5] = new Ball(balls[0].x + balls[0].r/2,balls[0].y + balls[0].r/2, balls[0].r);
      // Helium nucleons are laid out as a square of side r around balls[5]. balls[9] is the freed
      // neutron.
      balls[7] = new Ball(balls[5].x+balls[5].r,balls[5].y+balls[5].r,balls[5].r);
      balls[6] = new Ball(balls[5].x+balls[5].r,balls[5].y,balls[5].r);
      balls[8] = new Ball(balls[5].x,balls[5].y+balls[5].r,balls[5].r);
      balls[9] = new Ball (balls[0].x + 30,balls[0].y + 30, balls[0].r);
	  //define uma velocidade de saida para o nêutron a partir do dos átomos
      vels [4].x = random (-5,5);
		if(random(0,2) <= 1){
      vels[4].y = sqrt(25-vels[4].x*vels[4].x);
		} else { vels[4].y = -sqrt(25-vels[4].x*vels[4].x); }}}

  // processo de fusao	
  if (collision[1])
  {
    // se a colisão aconteceu a menos de 1500 ms....
    if (millis() - t0[1] < 1500){
      // aproxima os nucleons dos dois nucleos
    if (balls[0].x != 200 && balls[0].y != 200)
    {
      // coordenadas x e y
      balls[0].x = balls[0].x +1;
      balls[0].y = balls[0].y +1;
    }
    // movimento dos nucleons do segundo nucleo
    if (balls[3].x != 200){
      balls[3].x = balls[3].x - 2 ;
    }

    if (balls[3].y != 210){
      balls[3].y = balls[3].y- 2 ;
    }

    if (balls[2].x != 210){
      balls[2].x = balls[2].x- 1 ;
    }

    if (balls[2].y != 220){
      balls[2].y = balls[2].y - 1 ;
    }
    if (balls[4].x != 220){
      balls[4].x = balls[4].x - 1 ;
    }
    if (balls[4].y != 210){
      balls[4].y = balls[4].y +1 ;}
    // guarda a posicao usada no abalo
    xfusao[0] = balls[0].x;
    for(int i =0; i < 5; i = i + 1){
      if (i!= 0  && i != 2){
        pg.fill(235);} else {pg.fill(255,0,0); }
	  pg.ellipse(balls[i].x,balls[i].y,balls[i].r*2,balls[i].r*2);
    }
    println(balls[4].x);
    println(balls[4].y);} 
 else if (millis() - t0[1] >= 1500 && millis() - t0 [1] < 3000) {
  // faz o abalo  
    shakecolisao (balls, xfusao);
          
        for(int i =0; i < 5; i = i + 1){
          if (i!=0 && i!=2){pg.fill(235);
      } else { pg.fill(255,0,0); }
          pg.ellipse(balls[i].x,balls[i].y,balls[i].r*2,balls[i].r*2);
        }}
    // depois de 3 segundos, o helio e o neutron se afastam
    else {
      // desenha o rotulo do helio 4
      pg.image(he4, balls[5].x,balls[5].y+20);
      balls[5].x += vels[3].x;
      balls[5].y += vels[3].y;
      balls[9].x += vels[4].x;
      balls[9].y += vels[4].y;
      // While flying, the square opens to a side of 1.5r and follows balls[5].
      balls[7] = new Ball(balls[5].x+ balls[5].r*1.5f,balls[5].y+balls[5].r*1.5f,balls[5].r);
      balls[6] = new Ball(balls[5].x+balls[5].r*1.5f,balls[5].y,balls[5].r);
      balls[8] = new Ball(balls[5].x,balls[5].y+ balls[5].r*1.5f,balls[5].r);
      // Each frame fades the fusion energy ring by 7 and widens it by 15.
      if (alpha[1] > 0){
        alpha[1] -=7;}
      radius[1] += 15;
      pg.noStroke();
      pg.fill(255,166,0,alpha[1]);
      pg.ellipse(balls[4].x,balls[4].y, radius[1], radius[1]);
      pg.stroke(1);
      pg.fill(235);
      
        for(int i =5; i < 10; i = i + 1){
			if (i!= 5 && i !=7){pg.fill(235);
			} else { pg.fill(255,0,0); }
			pg.ellipse(balls[i].x,balls[i].y,balls[i].r*2,balls[i].r*2);
		}}}
  // coloca uma div
  rect(9,49,471,441);
  pg.stroke(255);
  pg.endDraw();
  image(pg,10,50);
  return t0[1];}
  
/**
 * The intro screen takes precedence. The simulation buttons respond only when no overlay screen is
 * open. Otherwise only the overlay's own buttons act.
 */
public void mousePressed() {
if (introd){
	if  (FissaoNuclear.isMouseOverMe()){
	  loop();
	  introd  = false;
	  fissao = true;
	  cadeia = false;
	  fusao = false;
	  explica = true;
	}
	if  (FusaoNuclear.isMouseOverMe()){
	  loop();
	  introd  = false;
	  fusao = true;
	  fissao = false;
	  cadeia = false;
	  explica = true;
	}
	if  (ReacaoCadeia.isMouseOverMe()){
	  loop();
	  introd  = false;
	  cadeia = true;
	  fusao = false;
	  fissao = false;
	  explica = true;
	}
	}
else if (!ajuda && !creditos && !atualiza && !explica && !referencias){
	if (Iniciar.isMouseOverMe()){
		if (fissao){
			inicio[0]  = true;
			pausar[0] = false;
			noloop = false;
			loop();}
		if (fusao){
			inicio[1]  = true;
			pausar[1] = false;
			noloop = false;
			loop();}
		if (cadeia) {
			inicio[2] = true;
			pausar[2] = false;
			noloop = false;
			loop();} } // fim das simulacoes
			
	if (Pausar.isMouseOverMe())
	{
	  if (fissao)
		{
			if (pausar[0] == false)
			{ pausar[0] = true;
			  pausaraux[0] = false;}
		}
	  if (fusao)
		{
			if (pausar[1] == false)
			{
			  pausar[1] = true;
			  pausaraux[1] = false;
			}
		}
	if (cadeia)
		{
			if (pausar[2] == false)
			{
			  pausar[2] = true;
			  pausaraux[2] = false;
		}
	}
	}
	if (Continuar.isMouseOverMe())
	  {
		if (fissao)
		{
			// Continuar only works after draw has shown the paused state and set pausaraux. A
			// click on the same frame as Pausar therefore cannot resume straight away.
			if (pausar[0] == true && pausaraux[0] == true)
			{
			  pausar[0] = false;
			  loop();
			}
		}
	  if (fusao)
		{
		  if (pausar[1] == true && pausaraux[1] == true)
			{
			  pausar[1] = false;
			  loop();
			}
		}
	  if (cadeia)
		{
			if (pausar[2] == true && pausaraux[2] == true)
			{
			  pausar[2] = false;
			  loop();
			}
		}
	  }
	  
	  // Restores the starting state of the active reaction only. The other reactions keep their
	  // progress.
	  if (CondicaoInicial.isMouseOverMe())
	  {
		loop();
		if (fissao)
		{
			setupfissao(balls, vels, x,y, inicio, pg, collision, t0, alpha, radius);
		}
	  if (fusao)
		{
		  setupfusao(atomosfusao, atomoauxiliar, velsfusao, inicio, pg, collision, t0, alpha, radius, xfusao);
		}
	  if (cadeia)
		{
		  setupcadeia(atomoscadeia, atomoscadeia2 , neutronscadeia,velscadeia,velsatomoscadeia, xcadeia, ycadeia, xcadeia2, ycadeia2, alphacadeia, radiuscadeia, collisioncadeia, inicio);
		}
	  }
	  if (Ajuda.isMouseOverMe())
	  { 
		ajuda = true;
		creditos = false;
		explica = false;
		referencias = false;
		loop();
	  }
	  if (Explicacao.isMouseOverMe())
	  { 
		explica = true;
		creditos = false;
		ajuda = false;
		referencias = false;
		loop();
	  }
		if (Referencias.isMouseOverMe())
	  { 
		referencias = true;
		creditos = false;
		ajuda = false;
		explica = false;
		loop();
	  }
	  if (Creditos.isMouseOverMe())
	  { 
		creditos = true;
		ajuda = false;
	    explica = false;
		referencias = false;
		loop();
	  }
	  if (TelaPrincipal.isMouseOverMe())
	  { 
	    creditos = false;
		ajuda = false;
	    explica = false;
		referencias = false;
		introd = true; 
		loop();
	  }
	  if (FissaoLayer.isMouseOverMe())
	{
	  // Switching to another reaction opens its explanation first. Clicking the reaction already
	  // shown keeps the simulation.
	  if (!fissao){
		explica = true;
	  }
	  fissao = true;
	  cadeia = false;
	  fusao = false;
	  loop();
	}
	  if (FusaoLayer.isMouseOverMe())
	{
	  if (!fusao){
		explica = true;
	  }
	  fissao = false;
	  cadeia = false;
	  fusao = true;
	  loop();
	}
	  if (CadeiaLayer.isMouseOverMe())
	{
	  if (!cadeia){
		explica = true;
	  }
	  fissao = false;
	  cadeia = true;
	  fusao = false;
	  loop();
	}
} else {	
	//aba de ajuda
  if (ajuda){
	if  (Voltar.isMouseOverMe()){
		ajuda = false;
	}
	loop();
	//aba de explicacao
  } if (explica){
	if (Voltar.isMouseOverMe()){
	  explica = false;
	  introd = true;
	  loop(); 
	}
	if (Animacao.isMouseOverMe()){
	  explica = false;
	  loop();
	}
	// aba dos creditos
	} 
	if (creditos){
		// Inside the credits, Voltar first closes the Processing page and only then the credits
		// themselves.
		if (processing_2){
			if (Voltar.isMouseOverMe()){
			  processing_2 = false;
			  loop();
			}
		} else {
			if (Voltar.isMouseOverMe()){
				creditos = false;
				loop();
			}
			if (Processing.isMouseOverMe()){
				processing_2 = true;
				loop();
			}
		}
	}
	if (referencias){
	if  (Voltar.isMouseOverMe()){
	  referencias = false;
	}
	loop();
  }	

}
}
public float fissao (Ball balls[], PVector vels[], float xs[][], float ys[][],boolean inicio [], PGraphics pg, boolean collision[], float t0[], int alpha[],int radius[]) {
  //balls[0] eh o neutron causador da reacao
PImage urano235 = loadImage("U-235.jpg");
PImage bario141 = loadImage("Ba-141.jpg");
PImage kript92 = loadImage("Kr-92.jpg");
PFont Pfonte = loadFont("ArialMT-13.vlw");
	
  if (collision[0]) {
    for (int i = 1; i < 4; i = i + 1){
      // busca a nova posiçao x,y 
      for (int p = 1; p < 300; p = p + 1){
        xs[i][p] = xs[i][p] + vels[i].x;
        ys[i][p]= ys[i][p] + vels[i].y;}}
  }
  //janela branca com a animacao
	 float tempo = millis();
  pg.beginDraw();
  pg.background(230);
  pg.stroke(0);
  if (!collision[0]){
    DesenhaAtomo(balls, xs, ys, 2); //cria o primeiro objeto, o desenha a partir da camada original
    pg.textFont(Arial20);
	pg.fill(0);
    pg.text("U",balls[1].x-20,balls[1].y+50);
    pg.textFont(Pfonte);
    pg.text("235",balls[1].x-43,balls[1].y+45);
    pg.fill(255);
      if (inicio[0]){
			for (int i  = 0; i < 1; i = i + 1)
				{    
				  balls[i].x = balls[i].x + vels[i].x;
				  balls[i].y = balls[i].y + vels[i].y;
				  pg.ellipse(balls[i ].x,balls[i].y,balls[i].r*2,balls[i].r*2);
				}
				// Detection runs only after the neutron has moved. t0[0] is stamped on the frame
				// the hit first becomes true.
				collision[0]  = CollisionDetect(balls,vels);
				if(collision[0]){
					//aloca o tempo atual na posição 0 da lista de tempos
				  t0[0] = millis();}}

  }
  if (collision[0]){
    // The neutron is absorbed, so it stops moving.
    vels[0].x = 0.0f;
	vels[0].y = 0.0f;
	// Fission timeline: for 1500 ms after impact the merged nucleus is labelled 236. After that,
	// the energy ring and the products are drawn.
	if (tempo - t0[0] < 1500){
		DesenhaAtomo(balls, xs, ys, 2); //cria o primeiro objeto, o desenha a partir da camada original
        pg.textFont(Arial20);
		pg.fill(0);
        pg.text("U",balls[1].x-20,balls[1].y+50);
		pg.textFont(Pfonte);
        pg.text("236",balls[1].x-43,balls[1].y+45);
		pg.fill(255);
	}
    else{
      // desenha a energia liberada e os produtos da fissao
	  if (alpha[0]>0) {
			alpha[0]-=7; }
			radius[0] += 15;
			pg.noStroke();
			pg.fill(255,166,0,alpha[0]);
			pg.ellipse(balls[1].x,balls[1].y, radius[0], radius[0]);
			pg.stroke(1);
			pg.fill(235);
			pg.textFont(Arial20);
			pg.fill(0);
			pg.text("Kr",balls[2].x-20,balls[2].y+50);
			pg.text("Ba",balls[3].x-20,balls[3].y+50);
			pg.textFont(Pfonte);
			pg.text("92",balls[2].x-41,balls[2].y+45);
			pg.text("141",balls[3].x-43,balls[3].y+45);
			pg.fill(255);
			AtualizaPosicao(balls, vels, xs,ys);
    }
  }
// coloca um div cinza
  rect(9,49,471,441);
  pg.stroke(255);
  pg.endDraw();
  image(pg,10,50);
   // Returns the stored collision time. It is 0 until a hit happens, because setupfissao resets
   // it.
   return t0[0];
}
/**
 * Starts the sketch through PApplet, passing on any command-line arguments after the class name.
 */
static public void main(String args[]){
	String[] nomeClasse = { "Reacoes_Nucleares"};
	if (args != null) {
		PApplet.main(concat(nomeClasse, args));
	} else {
		PApplet.main(nomeClasse);}
	}}
